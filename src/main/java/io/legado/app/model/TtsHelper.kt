/*
 * Ends read-aloud by stopping the TTS read-aloud service; the call is sent to the system.
 */
package io.legado.app.model

import android.content.Context
import android.content.Intent
import io.legado.app.service.TTSReadAloudService

object TtsHelper {

    fun stop(context: Context) {
        context.stopService(Intent(context, TTSReadAloudService::class.java))
    }
}
