/*
 * Reads the active network's capabilities from ConnectivityManager and reduces them to a network
 * state code.
 */
package io.legado.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ActivityUtils {

    /** -1 without a network, 1 on Wi-Fi, 0 on any other network. */
    @JvmStatic
    fun getNetworkState(context: Context): Int {
        // A missing service and an active network without capabilities both give -1.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return -1
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return -1
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 1 else 0
    }

    /**
     * True for Wi-Fi and any other active network alike.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = getNetworkState(context) != -1

}
