package io.legado.app.model

import android.content.Context
import android.content.Intent
import appcontext.AppContextHolder
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.TTSReadAloudService
import io.legado.app.utils.getPrefString

/** Read-aloud engine choice (the open book's engine, else the "appTtsEngine" preference) and play/pause. */
object ReadAloud {

    var ttsEngine: String? = null
        private set

    init {
        upReadAloudClass()
    }

    fun upReadAloudClass() {
        ttsEngine = ReadBook.book?.ttsEngine
            ?: AppContextHolder.context.getPrefString("appTtsEngine")?.takeIf { it.isNotBlank() }
    }

    /** A running service is stopped so the next play starts on the new engine. */
    fun refreshEngine() {
        upReadAloudClass()
        if (!BaseReadAloudService.pause) TtsHelper.stop(AppContextHolder.context)
    }

    fun performAction(context: Context) {
        val action = if (BaseReadAloudService.pause) "resume" else "pause"
        context.startService(Intent(context, TTSReadAloudService::class.java).setAction(action))
    }
}
