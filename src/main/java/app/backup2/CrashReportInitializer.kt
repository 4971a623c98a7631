package app.backup2

import android.os.Bundle
import android.widget.EditText
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.util.Log
import androidx.preference.EditTextPreference
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.function.FailableIntToLongFunction
import org.apache.commons.lang3.function.ToBooleanBiFunction
import sdkcore.FeatureGate

class CrashReportInitializer : FeatureGate.Callback, Interpolator, Bundleable.Creator<Bundleable>,
    EditTextPreference.OnBindEditTextListener, ToBooleanBiFunction<Any?, Any?>,
    FailableIntToLongFunction<Throwable> {

    companion object {
        @JvmStatic
        fun sineWave(angle: Double, amplitude: Double, offset: Double): Double {
            return Math.sin(angle) * amplitude + offset
        }

        @JvmStatic
        fun joinTwoNumbers(first: Int, prefix: String, middle: String, second: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun warnJoined(prefix: String, suffix: String, tag: String) {
            Log.w(tag, StringBuilder(prefix).append(suffix).toString())
        }
    }

    override fun applyAsBoolean(o: Any?, o1: Any?): Boolean {
        // A non-CharSequence argument throws ClassCastException. If either value is null, the
        // result is false.
        return StringUtils.containsIgnoreCase(o as CharSequence?, o1 as CharSequence?)
    }

    override fun applyAsLong(value: Int): Long {
        return FailableIntToLongFunction.a(value)
    }

    override fun onBindEditText(editText: EditText) {
        // password input
        editText.inputType = 129
    }

    override fun onCompleted(enable: Boolean) {
        // All three checks run only when both conditions hold. Otherwise none of them runs.
        if (enable && com.facebook.k.c()) {
            FeatureGate.check(androidx.concurrent.futures.a_2(11), FeatureGate.Feature.CrashReport)
            FeatureGate.check(androidx.concurrent.futures.b_2(16), FeatureGate.Feature.ErrorReport)
            FeatureGate.check(android.support.v4.media.a_2(16), FeatureGate.Feature.AnrReport)
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return ColorInfo.a(bundle)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.c(v)
    }
}
