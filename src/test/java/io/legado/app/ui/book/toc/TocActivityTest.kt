package io.legado.app.ui.book.toc

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TocActivityTest {

    @Test
    fun listsTheChaptersAndAnswersTheTappedOne() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        val bookUrl = "http://127.0.0.1/album/3"
        appDb.bookChapterDao.insert(
            BookChapter(url = "t1", title = "第一集", bookUrl = bookUrl, index = 0),
            BookChapter(url = "t2", title = "第二集", bookUrl = bookUrl, index = 1)
        )
        val intent = TocActivityResult().createIntent(app, bookUrl)
        val controller = Robolectric.buildActivity(TocActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter?.itemCount == 2) return@repeat
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val shadow = shadowOf(activity as ComponentActivity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(Pair(1, 0), TocActivityResult().parseResult(shadow.resultCode, shadow.resultIntent))
    }
}
