package app.backup2

import analytics.EventLogger
import android.os.Bundle
import android.view.SurfaceView
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Bundleable
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.StarRating
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import corners.AbsoluteCorner
import corners.ClampedCorner
import corners.CornerMeasure
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.pay.BillingSource
import io.legado.app.utils.UmengHelper
import safety.ClassSafetyGuard
import sdkcore.FeatureGate
import sdkcore.ListenerRegistry
import settings.SettingsListener
import settings.SettingsModule

class PayConfigHandler : FeatureGate.Callback, Interpolator, DebugViewProvider, Bundleable.Creator<Bundleable>,
    ActivityResultCallback<HandleFileContract.FileResult?>, com.google.android.material.shape.b_2.b_3 {

    companion object {
        @JvmStatic
        fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // Example: value 5, origin 1, scale 2 and offset 3 give (5−1)·2 + 3 = 11.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun scaleDivide(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplies before dividing, and the integer division truncates toward zero. Example:
            // 7, 3, 2, 1 gives 21/2 = 10, plus 1 = 11. A large product can overflow Int.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun formatTwoNumbers(first: Int, prefix: String, middle: String, second: Int, suffix: String): String {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // Response code 0 is the billing OK code. The country code is stored only when that
            // code comes with a non-null config; every other case logs an error event instead.
            if (billingResult.responseCode == 0 && billingConfig != null) {
                BillingSource.countryCode = billingConfig.countryCode
                val action = "countryCode:" + BillingSource.countryCode
                UmengHelper.onEvent("pay", "action", action)
                android.support.v4.media.session.e.l("countryCode:", BillingSource.countryCode, "msg")
                return
            }
            UmengHelper.onEvent("pay", "action", "countryCode error")
            EventLogger.logError("initCountryCode", responseCode.toString(), debugMessage)
        }
    }

    override fun a(cornerSize: CornerMeasure): CornerMeasure {
        // An absolute size becomes a ClampedCorner of the same size. Other corner kinds are
        // returned unchanged.
        if (cornerSize is AbsoluteCorner) {
            return ClampedCorner(cornerSize.size)
        }
        return cornerSize
    }

    override fun onCompleted(enable: Boolean) {
        if (enable) {
            // the module is skipped once it has been marked as crashing
            if (!ClassSafetyGuard.isCrashing(SettingsModule::class.java)) {
                try {
                    val listener = SettingsListener()
                    // The listener is added before refresh so the refresh includes it. If refresh
                    // throws, the listener stays registered.
                    ListenerRegistry.listeners.add(listener)
                    ListenerRegistry.refresh()
                } catch (e: Throwable) {
                    ClassSafetyGuard.handle(SettingsModule::class.java, e)
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return StarRating.b(bundle)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.b(width, height)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.g(v)
    }

    override fun onActivityResult(file: HandleFileContract.FileResult?) {
        // A null path leaves the saved URI unchanged.
        val uri = file!!.path ?: return
        AppConfig.saveSelectedUri(uri.toString())
    }
}
