package io.legado.app.ui.book.info

import android.content.Intent
import io.legado.app.ReplacementServer
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewBookInfoCoverTest {

    private lateinit var base: String

    @Before
    fun startServer() {
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theDetailLoadsTheBooksCoverFromItsLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1001")
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        waitFor(15_000) { activity.binding.coverImage.drawable != null }
        assertEquals("$base/cover/1001.png", activity.viewModel.bookData.value?.coverUrl)
        assertNotNull(activity.binding.coverImage.drawable)
    }
}
