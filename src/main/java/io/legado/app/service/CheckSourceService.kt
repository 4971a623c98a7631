package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.legado.app.model.CheckSourceState

/** Runs book-source checks; the "stop" action ends the running check. */
class CheckSourceService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "stop") {
            CheckSourceState.checking = false
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        CheckSourceState.checking = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
