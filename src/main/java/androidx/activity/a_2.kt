/*
 * Serves as both a bundle creator and a feature-gate callback, and bundleType picks the bundle
 * decoder. fromBundle sends type 5 to AdPlaybackState.a and every other value to
 * PercentageRating.b. onResult acts only when enabled is true. It then sets three static fields on
 * com.facebook.appevents.gps.ara.a_2, and it first asks ClassSafetyGuard whether that class is
 * blocked, routing any throwable to the guard instead of the caller. The companion adds small
 * helpers that fill caller-supplied StringBuilders and HashMaps, or build new ones.
 */
package androidx.activity

import android.os.Bundle
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Bundleable
import androidx.media3.common.PercentageRating
import app.functions.ValueSupplier
import app.gps.filter.GpsBundleFilter
import app.platform.FeatureGate
import app.safety.ClassSafetyGuard
import com.bytedance.sdk.openadsdk.VVE.LD.Lxb
import com.facebook.c_2
import java.util.HashMap

class a_2(
    @JvmField val bundleType: Int
) : FeatureGate.Callback, Bundleable.Creator<Bundleable> {

    override fun fromBundle(
        bundle: Bundle,
    ): Bundleable = when (this.bundleType) {
        5 -> AdPlaybackState.a(bundle)
        else -> PercentageRating.b(bundle)
    }

    override fun onResult(enabled: Boolean) {
        if (enabled) {
            // When the guard reports the class as blocked, nothing is assigned and onResult
            // returns quietly.
            if (!ClassSafetyGuard.isBlocked(com.facebook.appevents.gps.ara.a_2::class.java)) {
                try {
                    // The assignments run in order, so if building the filter throws, b is already
                    // true while c and d keep their previous values.
                    com.facebook.appevents.gps.ara.a_2.b = true
                    com.facebook.appevents.gps.ara.a_2.c = GpsBundleFilter(c_2.a())
                    com.facebook.appevents.gps.ara.a_2.d = "https://www." + c_2.t + "/privacy_sandbox/mobile/register/trigger"
                } catch (throwable: Throwable) {
                    ClassSafetyGuard.handleThrowable(com.facebook.appevents.gps.ara.a_2::class.java, throwable)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newLxb(value: String?): Lxb {
            // A new Lxb is made on each call and returned after value is passed to its LD member.
            val lxb = Lxb()
            lxb.LD(value)
            return lxb
        }

        @JvmStatic
        fun putAndReturn(value: Int, map: HashMap<Any?, Any?>, key: Char?, result: Char): Char? {
            map[key] = value
            return result
        }

        @JvmStatic
        fun appendThree(first: String?, second: String?, third: String?, builder: StringBuilder): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun prefixWith(builder: StringBuilder?, prefix: String): String =
            StringBuilder(prefix).append(builder as Any?).toString()

        @JvmStatic
        fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun builderAfterChecks(
            sequence: CharSequence?,
            sequenceName: String,
            supplier: ValueSupplier?,
            supplierName: String,
            content: CharSequence?,
        ): StringBuilder {
            if (sequence == null) {
                throw NullPointerException(sequenceName)
            }
            if (supplier == null) {
                throw NullPointerException(supplierName)
            }
            return StringBuilder().append(content)
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

        @JvmStatic
        fun singleEntryMap(key: String?, value: String?): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }
    }
}
