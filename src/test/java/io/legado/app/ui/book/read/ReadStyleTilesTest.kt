package io.legado.app.ui.book.read

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import io.legado.app.ReplacementServer
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadStyleTilesTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aBackgroundTileOfTheStyleDialogSetsThePagesBackground() {
        val reader = openServerBookInReader()
        reader.binding.readMenu.runMenuIn()
        reader.binding.readMenu.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single()
        val root = dialog.requireView()
        assertNotNull(root.findViewById<android.widget.ImageView>(io.legado.app.R.id.text_size_plus).drawable)
        assertNotNull(root.findViewById<android.widget.ImageView>(io.legado.app.R.id.text_size_minus).drawable)

        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, 1080, root.measuredHeight)
        val position = if (ReadBookConfig.styleSelect == 0) 1 else 0
        val tile = root.findViewById<androidx.recyclerview.widget.RecyclerView>(io.legado.app.R.id.rv_style).findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(tile.height > tile.resources.displayMetrics.density * 40)
        tile.findViewById<View>(io.legado.app.R.id.iv_style).performClick()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(position, ReadBookConfig.styleSelect)
        val expected = Color.parseColor(ReadBookConfig.configList[position].curBgStr())
        assertEquals(expected, (reader.binding.readView.background as ColorDrawable).color)
    }
}
