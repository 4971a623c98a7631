package io.legado.app.service

import android.content.Intent
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseService
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.sendToClip
import io.legado.app.web.HttpServer

/**
 * Serves the book upload page on the Wi-Fi address; "copyHostAddress" copies that address,
 * "stop" ends the service.
 */
class WebService : BaseService() {

    companion object {
        var isRun = false
        val hostAddress = MutableLiveData<String>()
    }

    private var httpServer: HttpServer? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "copyHostAddress" -> sendToClip(hostAddress.value)
            "stop" -> stopSelf()
            else -> if (!isRun) upWebServer()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun upWebServer() {
        val ip = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
        // The int holds the first octet in its low byte, so 0x0100A8C0 becomes 192.168.0.1. An
        // address of 0 falls back to 127.0.0.1.
        val host = if (ip == 0) "127.0.0.1" else
            "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        val port = getPrefInt("webPort", 1122)
        httpServer = HttpServer(host, port).apply { start() }
        hostAddress.value = "http://$host:$port"
        isRun = true
    }

    override fun onDestroy() {
        httpServer?.stop()
        isRun = false
        super.onDestroy()
    }
}
