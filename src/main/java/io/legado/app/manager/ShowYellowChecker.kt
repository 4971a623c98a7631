package io.legado.app.manager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object ShowYellowChecker {

    /**
     * Reads the "is_open_yellow" remote switch; the value is not used.
     */
    fun checkYellowSwitch() {
        FirebaseRemoteConfig.getInstance().getBoolean("is_open_yellow")
    }
}
