/*
 * Opens the reader on a server book, opens the read-aloud panel from the menu, and builds
 * TTSReadAloudService under Robolectric so that the service intents the panel starts reach it. The
 * shadow TextToSpeech records spoken text, stop and shutdown. That lets play, pause and stop be
 * checked on both the panel's labels and the engine.
 */
package io.legado.app.ui.book.read

import android.os.Looper
import android.speech.tts.TextToSpeech
import io.legado.app.ReplacementServer
import io.legado.app.model.ReadBook
import io.legado.app.service.TTSReadAloudService
import io.legado.app.ui.book.read.config.ReadAloudDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadAloudPanelTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun thePanelsPlaySpeaksTheChapterThroughTextToSpeechAndPauseAndStopWork() {
        val app = RuntimeEnvironment.getApplication()
        val reader = openServerBookInReader()
        reader.binding.readMenu.runMenuIn()
        // The menu's fourth child opens the panel; the 300 ms idle lets its fragment show.
        reader.binding.readMenu.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val panel = reader.supportFragmentManager.fragments.filterIsInstance<ReadAloudDialog>().single()

        // Android runs the service the reader starts and hands it each intent; the system engine reports ready.
        val controller = Robolectric.buildService(TTSReadAloudService::class.java).create()
        // The shadow of the last TextToSpeech instance is the engine that was created while the
        // service was created.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Passes each queued started-service intent to onStartCommand until none is left, then
        // idles the main looper so the work they post runs. Without this, panel clicks would never
        // reach the service.
        val deliver = {
            while (true) controller.get().onStartCommand(shadowOf(app).nextStartedService ?: break, 0, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        deliver()
        // The engine reports success only after the first intents are delivered; nothing is spoken
        // before play is pressed.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(tts.spokenTextList.isEmpty())

        panel.binding.tvPlayPause.performClick()
        deliver()
        // The first spoken text must be the first non-blank line of the current chapter content.
        assertEquals(ReadBook.curContent!!.lines().first { it.isNotBlank() }, tts.spokenTextList.first())
        assertEquals("暂停", panel.binding.tvPlayPause.text.toString())

        panel.binding.tvPlayPause.performClick()
        deliver()
        // Pausing stops the engine and the button returns to 播放.
        assertTrue(tts.isStopped)
        assertEquals("播放", panel.binding.tvPlayPause.text.toString())

        panel.binding.tvStop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Stop asks the system to stop the service. The service is destroyed afterwards, which
        // must shut the engine down.
        assertEquals(TTSReadAloudService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.destroy()
        assertTrue(tts.isShutdown)
    }
}
