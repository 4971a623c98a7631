/*
 * Keeps WebService running while this screen exists: it is started in initData and stopped in
 * onDestroy. The screen shows the address the service publishes through hostAddress. isWifiOpen is
 * re-read every time the screen resumes, so coming back from the Wi-Fi settings opened here
 * refreshes it.
 */
package io.legado.app.ui.book.import_.wifi

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityWifiBookBinding
import io.legado.app.service.WebService

/** Wi-Fi transfer: while it is open, a browser on the same network can send books to the shelf. */
class WifiBookActivity : BaseActivity<ActivityWifiBookBinding>() {

    companion object {
        /**
         * A static field, readable from Java as a plain field. This screen sets it only in
         * onResume and leaves it unchanged when the screen closes.
         */
        @JvmField
        var isWifiOpen = false
    }

    override val binding by lazy { ActivityWifiBookBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.setTitle(R.string.wifi_book)
        binding.tvCopyAddress.setOnClickListener(WifiCopyAddressClickListener())
        binding.tvWifiSetting.setOnClickListener {
            // Opens the system Wi-Fi settings; the check in onResume picks up any change when the
            // user returns.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        WebService.hostAddress.observe(this) { binding.tvAddress.text = it }
        startService(Intent(this, WebService::class.java))
    }

    override fun onResume() {
        super.onResume()
        isWifiOpen = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).isWifiEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, WebService::class.java))
    }
}
