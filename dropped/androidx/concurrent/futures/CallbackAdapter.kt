// Lines dropped from src/main/java/androidx/concurrent/futures/CallbackAdapter.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.animation.ValueAnimator

// @ 6
import android.os.Bundle

// @ 8
import android.view.View

// @ 12
import androidx.media3.common.Bundleable
import androidx.media3.common.HeartRating
import androidx.media3.common.Timeline
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener

// @ 19

import cn.hutool.core.lang.Matcher

import com.facebook.GraphRequest
import com.facebook.c_2
import com.facebook.e
import com.facebook.f
import com.facebook.k
import com.google.android.material.internal.i_2


// @ 30
import crashhandler.CrashHandler
import crashshield.ClassSafetyGuard

// @ 34
import io.legado.app.utils.ColorUtils2

// @ 37
import instrument.CrashShieldFilter
import instrument.CrashShieldState
import instrument.InstrumentData
import instrument.ReportCallback
import instrument.WebDav

import java.io.File

import sdkinternal.FeatureManager
import sdkinternal.Utility
import sdkinternal.Validate

import threadcheck.ThreadCheckHandler

import org.apache.commons.lang3.function.FailableToDoubleBiFunction
import org.json.JSONException
import org.json.JSONObject


// @ 60
    Bundleable.Creator<Bundleable>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    Matcher<Char>,
    i_2.a_2,

// @ 178
    override fun applyAsDouble(first: Any?, second: Any?): Double {
        // Both operands go unchanged to the interface's static helper, and its double is returned
        // as is, with no conversion or checking here.
        return FailableToDoubleBiFunction.a(first, second)
    }


// @ 222
    override fun c(animator: ValueAnimator, itemView: View) {
        // Copies the animator's current value into the item's horizontal offset on each update, so
        // the view moves as the animation runs; the animator must produce Float values or the cast
        // throws ClassCastException.
        itemView.translationX = animator.animatedValue as Float
    }

