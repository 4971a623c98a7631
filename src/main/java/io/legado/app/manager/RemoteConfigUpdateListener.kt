package io.legado.app.manager

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigUpdateListener(val config: FirebaseRemoteConfig) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        configUpdate.updatedKeys.toString()

        // The fetched config becomes the active one, and the updated keys reach the config's
        // listeners.
        config.activate()
    }

    override fun onError(e: FirebaseRemoteConfigException) {
        e.code.toString()
    }
}
