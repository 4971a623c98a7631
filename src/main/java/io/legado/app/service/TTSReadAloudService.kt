/*
 * Speaks the base service's contentList through the Android TextToSpeech engine. onCreate starts
 * the engine's asynchronous init, and onInit records success, installs a listener that advances
 * nowSpeak after each finished utterance, and starts playing unless paused. play clears the engine
 * queue and queues every paragraph from nowSpeak on, so resume restarts at the first paragraph
 * that had not finished.
 */
package io.legado.app.service

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import io.legado.app.model.ReadAloud

/** Reads aloud with the system speech engine [ReadAloud.ttsEngine] (null: the default one). */
class TTSReadAloudService : BaseReadAloudService(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    /**
     * Stays false until onInit reports SUCCESS, and play does nothing before then.
     */
    private var ttsInitFinish = false

    override fun onCreate() {
        super.onCreate()
        textToSpeech = TextToSpeech(this, this, ReadAloud.ttsEngine)
    }

    override fun onInit(status: Int) {
        ttsInitFinish = status == TextToSpeech.SUCCESS
        if (ttsInitFinish) {
            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    nowSpeak++
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {}
            })
            if (!pause) play()
        }
    }

    override fun play() {
        val tts = textToSpeech ?: return
        if (!ttsInitFinish) return
        // Stopping first drops queued utterances, so queuing again does not speak paragraphs
        // twice.
        tts.stop()
        for (i in nowSpeak until contentList.size) {
            tts.speak(contentList[i], TextToSpeech.QUEUE_ADD, null, "Legado$i")
        }
    }

    override fun pauseReadAloud() {
        textToSpeech?.stop()
    }

    override fun resumeReadAloud() {
        play()
    }

    override fun onDestroy() {
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }
}
