// Lines dropped from src/main/java/app/backup2/CrashReportInitializer.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Bundle

// @ 5
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.util.Log

// @ 11
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.function.FailableIntToLongFunction
import org.apache.commons.lang3.function.ToBooleanBiFunction
import sdkcore.FeatureGate

// @ 51

    override fun onCompleted(enable: Boolean) {
        // The three feature checks run only when the flag passed in is true and com.facebook.k.c()
        // also holds; otherwise nothing is checked.
        if (enable && com.facebook.k.c()) {
            FeatureGate.check(androidx.concurrent.futures.a_2(11), FeatureGate.Feature.CrashReport)
            FeatureGate.check(androidx.concurrent.futures.b_2(16), FeatureGate.Feature.ErrorReport)
            FeatureGate.check(android.support.v4.media.a_2(16), FeatureGate.Feature.AnrReport)
        }
    }

    /**
     * Decoding the bundle is left entirely to ColorInfo's static helper; this override adds
     * nothing of its own.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return ColorInfo.a(bundle)
    }

    /**
     * The input progress goes through Transition's static helper, and its result is returned
     * unchanged.
     */
    override fun getInterpolation(v: Float): Float {
        return Transition.c(v)
    }
