package io.legado.app.utils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The Play install referrer: DispatchRunnable(0) connects [referrerClient]; once connected the
 * referrer is read into [referrer] and the connection closed.
 */
object InstallReferrerHelper {

    @JvmField
    var referrerClient: InstallReferrerClient? = null

    @JvmField
    var referrer: String? = null

    @JvmField
    val installReferrerListener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            val client = referrerClient ?: return
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                referrer = runCatching { client.installReferrer.installReferrer }.getOrNull()
            }
            client.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {}
    }
}
