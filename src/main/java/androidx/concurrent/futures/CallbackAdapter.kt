package androidx.concurrent.futures

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Bundleable
import androidx.media3.common.HeartRating
import androidx.media3.common.Timeline
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.preference.EditTextPreference
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.hutool.core.lang.Matcher

import com.facebook.GraphRequest
import com.facebook.c_2
import com.facebook.e
import com.facebook.f
import com.facebook.k
import com.google.android.material.internal.i_2

import appcontext.AppContextHolder
import crashhandler.CrashHandler
import crashshield.ClassSafetyGuard
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.ColorUtils2
import io.legado.app.utils.ToastHelper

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

/**
 * Each interface is implemented with one method, and `mode` picks the variant where an interface
 * has more than one.
 */
class CallbackAdapter(@JvmField val mode: Int) :
    Bundleable.Creator<Bundleable>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    Matcher<Char>,
    i_2.a_2,
    ActivityResultCallback<Pair<Int, Int>?>,
    EditTextPreference.OnBindEditTextListener,
    FeatureManager.Callback,
    FailableToDoubleBiFunction<Any?, Any?, Throwable> {

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Mode 2 builds a HeartRating; every other value, including unknown ones, falls back to
        // Timeline.Window.
        return when (mode) {
            2 -> HeartRating.b(bundle)
            else -> Timeline.Window.a(bundle)
        }
    }

    override fun accept_2(dispatcher: DrmSessionEventListener.EventDispatcher) {
        dispatcher.drmKeysRemoved()
    }

    override fun match(c: Char): Boolean {
        // Char.isDigit accepts any Unicode decimal digit, not only '0' to '9'.
        return c.isDigit()
    }

    override fun setReportingEnabled(enabled: Boolean) {
        // Passing false does nothing, so anything installed by an earlier call stays in place.
        if (enabled) {
            // Install the crash handler once, sending pending reports first
            synchronized(CrashHandler.lock) {
                if (k.c()) {
                    CrashHandler.Reports.sendPending()
                }
                // Checking under the lock means only one CrashHandler is created, so repeated
                // calls never wrap a handler around itself.
                if (CrashHandler.instance == null) {
                    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // The previous default handler is kept inside the new one so it stays
                    // reachable.
                    val handler = CrashHandler(defaultHandler)
                    CrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShieldState.enabled = true
                if (k.c() && !Utility.isProcessingRestricted()) {
                    val reportDir: File? = WebDav.getReportDir()
                    // A missing directory or a failed listing gives an empty array, so no requests
                    // are built.
                    val files: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(CrashShieldFilter()) ?: emptyArray()
                    }
                    val requests = ArrayList<GraphRequest>()
                    for (file in files) {
                        val data = InstrumentData.Builder.load(file)
                        // Invalid reports are skipped without being sent.
                        if (data.isValid()) {
                            val params = JSONObject()
                            try {
                                params.put("crash_shield", data.toString())
                                requests.add(
                                    GraphRequest.c_2.h(
                                        null,
                                        String.format("%s/instruments", c_2.b()),
                                        params,
                                        ReportCallback(data, 0)
                                    )
                                )
                            } catch (e: JSONException) {
                                // A report that cannot be serialized is skipped
                            }
                        }
                    }
                    // A batch is only built and run when at least one report produced a request.
                    if (requests.isNotEmpty()) {
                        val batch = f(requests)
                        Validate.checkRequests(batch)
                        e(batch).executeOnExecutor(c_2.d())
                    }
                }
                // Set whenever CrashShield is enabled, whether or not any reports were sent.
                ClassSafetyGuard.enabled = true
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                // Reading the field initializes the thread check handler
                ThreadCheckHandler.state
            }
        }
    }

    override fun onActivityResult(result: Pair<Int, Int>?) {
        if (result != null) {
            val book = AppModelHolder.book
            // Jumps when there is no current book, the chapter differs, or the second value is 0;
            // for example (5, 0) with current chapter 5 still jumps, while (5, 3) does not.
            if (book == null || result.first != book.durChapterIndex || result.second == 0) {
                val index = result.first
                Coroutine.async { AppModelHolder.skipTo(index) }
            }
        }
    }

    override fun onBindEditText(editText: EditText) {
        // Build.MODEL is used when the preference has not been set.
        val deviceName = ColorUtils2.getPrefString(AppContextHolder.getContext(), "webDavDeviceName", Build.MODEL)
        val editable = if (deviceName != null) {
            Editable.Factory.getInstance().newEditable(deviceName)
        } else {
            null
        }
        editText.setText(editable)
    }

    override fun applyAsDouble(first: Any?, second: Any?): Double {
        return FailableToDoubleBiFunction.a(first, second)
    }

    companion object {
        @JvmStatic
        fun solveLinearTerm(x: Double, xE: Double, s: Double, e0: Double): Double {
            // Solves s = x * xE + e0 * r for r; x=2, xE=3, s=10, e0=2 gives 2.0. An e0 of zero
            // gives infinity or NaN.
            return (s - (x * xE)) / e0
        }

        @JvmStatic
        fun scaleAndOffset(windowWidth: Int, gradientAngle: Int, scaleMul: Int, scaleAdd: Int): Int {
            // Integer division truncates before scaling: 1080 / 7 = 154, then 154 * 2 + 5 = 313. A
            // gradientAngle of 0 throws ArithmeticException.
            return (windowWidth / gradientAngle) * scaleMul + scaleAdd
        }

        @JvmStatic
        fun concatWithLong(prefix: String, value: Long, suffix: String?): StringBuilder {
            // A null suffix is appended as the text "null".
            return StringBuilder(prefix)
                .append(value)
                .append(suffix)
        }

        @JvmStatic
        fun showToast(context: Context, resId: Int, startText: String, endText: String?) {
            // A null endText shows as "null" in the toast.
            ToastHelper.showToast(context, startText + endText, resId)
        }

        @JvmStatic
        fun executeStatements(db: SupportSQLiteDatabase, idx: String, a2021: String, b2021: String, cV2021: String) {
            // Statements run one by one in this order; if one throws, the earlier ones stay
            // applied unless the caller holds a transaction.
            db.execSQL(idx)
            db.execSQL(a2021)
            db.execSQL(b2021)
            db.execSQL(cV2021)
        }
    }

    override fun c(animator: ValueAnimator, itemView: View) {
        // The cast throws if the animator does not produce Float values.
        itemView.translationX = animator.animatedValue as Float
    }

}
