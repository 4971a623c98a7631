/*
 * Robolectric test of the animated checkbox: a click flips checked at once, while the tick, scale
 * and floor colour change only as the main looper's clock moves on.
 */
package io.legado.app.ui.widget.checkbox

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmoothCheckBoxTest {

    @Test
    fun clickChecksThenDrawsTheTickAndClickAgainUnchecks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = SmoothCheckBox(activity)
        activity.setContentView(box)

        box.performClick()
        assertTrue(box.checked)
        assertFalse(box.tickDrawing)
        // Advancing the main looper's clock by 400 ms runs the animation frames due in that time;
        // before this the tick is not yet drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(box.tickDrawing)
        assertEquals(0f, box.scaleVal)
        assertEquals(box.checkedColor, box.floorColor)

        box.performClick()
        assertFalse(box.checked)
        assertFalse(box.tickDrawing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1f, box.scaleVal)
        assertEquals(box.floorUncheckedColor, box.floorColor)
    }
}
