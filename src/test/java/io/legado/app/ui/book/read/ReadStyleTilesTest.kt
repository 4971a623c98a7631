/*
 * Checks the style dialog's background tiles while the replacement server, started before each
 * test and stopped after it, supplies the book. openStyleDialog lays the dialog out at a fixed
 * 1080 px width so its tile list binds rows, and tapTile sends a real down/up pair to one tile's
 * circle. The test taps the night tile and then another tile, reading the page background,
 * AppConfig.isNightTheme and the dialog's text colour after each.
 */
package io.legado.app.ui.book.read

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import io.legado.app.ReplacementServer
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun openStyleDialog(reader: ReadBookActivity): View {
        reader.binding.readMenu.runMenuIn()
        reader.binding.readMenu.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val root = reader.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single().requireView()
        // Width is exact and height unspecified, so the dialog takes its natural height before
        // layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, 1080, root.measuredHeight)
        return root
    }

    /** Taps the tile at [position] as a finger does, down and up inside its circle. */
    private fun tapTile(root: View, position: Int) {
        val tile = root.findViewById<androidx.recyclerview.widget.RecyclerView>(io.legado.app.R.id.rv_style)
            .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(io.legado.app.R.id.iv_style)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events use time 0 and the circle's centre, which is enough for the tile's click
            // handling.
            tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, tile.width / 2f, tile.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails with a cast error if the page background is not a plain colour.
     */
    private fun pageColor(reader: ReadBookActivity) = (reader.binding.readView.background as ColorDrawable).color

    @Test
    fun aBackgroundTileChangesThePageAtOnceAndTheNightTileTurnsNightOn() {
        val reader = openServerBookInReader()
        var root = openStyleDialog(reader)
        assertNotNull(root.findViewById<android.widget.ImageView>(io.legado.app.R.id.text_size_plus).drawable)
        assertNotNull(root.findViewById<android.widget.ImageView>(io.legado.app.R.id.text_size_minus).drawable)
        val firstTile = root.findViewById<androidx.recyclerview.widget.RecyclerView>(io.legado.app.R.id.rv_style).getChildAt(0)
        // Each tile must be taller than 40 dp, e.g. more than 120 px at density 3.
        assertTrue(firstTile.height > firstTile.resources.displayMetrics.density * 40)
        val night = ReadBookConfig.darkModeIndex
        val other = if (night == 0) 1 else 0
        // If the night style is already selected, another tile is tapped first so the night tap is
        // a real change.
        if (ReadBookConfig.styleSelect == night) tapTile(root, other)

        tapTile(root, night)
        assertEquals(night, ReadBookConfig.styleSelect)
        assertEquals(Color.parseColor(ReadBookConfig.configList[night].curBgStr()), pageColor(reader))
        assertTrue(AppConfig.isNightTheme)

        // opened again on the night style, its texts read light on its dark background
        reader.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        root = openStyleDialog(reader)
        // Reopened on the night style, the dialog's text must use #ABA29B.
        assertEquals(Color.parseColor("#ABA29B"), root.findViewById<TextView>(io.legado.app.R.id.tv_text_size).currentTextColor)

        // Choosing a non-night tile must change the page colour and turn night mode off.
        tapTile(root, other)
        assertEquals(Color.parseColor(ReadBookConfig.configList[other].curBgStr()), pageColor(reader))
        assertFalse(AppConfig.isNightTheme)
    }
}
