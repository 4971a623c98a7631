package io.legado.app.manager

import androidx.media3.exoplayer.analytics.p0_2
import androidx.media3.exoplayer.analytics.u0_2
import bb.a_2
import bb.c_2
import bb.e
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import i8.k

class RemoteConfigUpdateListener(val config: e) : c_2 {
    override fun a(configUpdate: a_2) {
        configUpdate.a.toString()

        config.run {
            // Both tasks are taken from this config, passed together to k.g, and the same pair is
            // handed on to the p0_2 continuation.
            val firstTask = d.b()
            val secondTask = this.e.b()
            val result = k.g(firstTask, secondTask)
            result.i(c, p0_2(this, firstTask, secondTask)).b(u0_2(configUpdate, this))
        }
    }

    override fun b(e: FirebaseRemoteConfigException) {
        e.code.toString()
    }
}
