package app.backup2

import android.animation.FloatEvaluator
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.preference.EditTextPreference
import appcontext.AppContextHolder
import cn.hutool.core.lang.Filter
import cn.hutool.core.text.CharSequenceUtil
import com.umeng.commonsdk.debug.UMLogUtils
import io.legado.app.utils.PrefsHelper
import logging.AppLog
import org.apache.commons.lang3.function.FailableDoubleToLongFunction
import sdkcore.FeatureGate

class WebDavPreference(val variant: Int) : FeatureGate.Callback, Bundleable.Creator<Bundleable>, Filter<Any?>,
    EditTextPreference.OnBindEditTextListener, FailableDoubleToLongFunction<Throwable> {

    companion object {
        @JvmStatic
        fun evaluateFloat(end: Float, evaluator: FloatEvaluator, fraction: Float, start: Float?): Float {
            // The argument order here differs from evaluate(fraction, start, end).
            return evaluator.evaluate(fraction, start, end)
        }

        @JvmStatic
        fun offsetDivide(value: Int, origin: Int, divisor: Int, offset: Int): Int {
            // Integer division truncates. Example: (10−2)/3 + 1 = 2 + 1 = 3.
            return (value - origin) / divisor + offset
        }

        @JvmStatic
        fun describeFragment(fragment: Fragment?, prefix: String, suffix: String?): String {
            // A null fragment or suffix is appended as the text "null".
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun joinThree(first: String?, second: String?, third: String?): String {
            // A null argument is concatenated as the text "null" rather than skipped.
            return first + second + third
        }

        @JvmStatic
        fun appendUrl(builder: StringBuilder, path: String?): String {
            builder.append(UMLogUtils.makeUrl(path))
            return builder.toString()
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?) {
            builder.append(type.name)
            builder.append(suffix)
        }

        @JvmStatic
        fun logJoined(prefix: String, suffix: String?, log: AppLog, error: Throwable?, mask: Int) {
            AppLog.putWithDefaults(log, StringBuilder(prefix).append(suffix).toString(), error, mask)
        }
    }

    override fun accept(o: Any?): Boolean {
        // Null is treated as empty and returns false. A non-CharSequence value throws
        // ClassCastException.
        return CharSequenceUtil.isNotEmpty(o as CharSequence?)
    }

    override fun applyAsLong(value: Double): Long {
        return FailableDoubleToLongFunction.a(value)
    }

    override fun onCompleted(enable: Boolean) {
        if (enable.not()) return
        // The flag is only ever set here, never cleared.
        com.facebook.c_2.q_2 = true
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (variant) {
            // Only variant 5 builds a Format. Every other value builds a Timeline.Period.
            5 -> Format.a(bundle)
            else -> Timeline.Period.a(bundle)
        }
    }

    override fun onBindEditText(editText: EditText) {
        // Falls back to "legado" when no directory is stored. A null result clears the field.
        val webDavDir = PrefsHelper.getPrefString(AppContextHolder.get(), "webDavDir", "legado")
        val editable = if (webDavDir != null) {
            Editable.Factory.getInstance().newEditable(webDavDir)
        } else {
            null
        }
        editText.setText(editable)
    }
}
