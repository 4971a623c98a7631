/*
 * Turns two UI callbacks into app actions. An activity result carrying a chapter index may start
 * an asynchronous jump through AppModelHolder. An EditTextPreference's field is prefilled with the
 * stored WebDav device name. The companion object adds static helpers for arithmetic, string
 * building, a toast and running SQL statements in sequence.
 */
package androidx.concurrent.futures

import android.content.Context
import android.os.Build
import android.text.Editable
import android.widget.EditText
import androidx.activity.result.ActivityResultCallback
import androidx.preference.EditTextPreference
import androidx.sqlite.db.SupportSQLiteDatabase
import appcontext.AppContextHolder
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.getPrefString

class CallbackAdapter(@JvmField val mode: Int) :
    ActivityResultCallback<Pair<Int, Int>?>,
    EditTextPreference.OnBindEditTextListener {

    override fun onActivityResult(result: Pair<Int, Int>?) {
        if (result != null) {
            val book = AppModelHolder.book
            // Jumps unless the book already sits on that chapter and the second value is nonzero:
            // with durChapterIndex 5, (5, 3) does nothing, while (5, 0) or (7, 3) calls skipTo.
            // With no current book, every non-null result jumps.
            if (book == null || result.first != book.durChapterIndex || result.second == 0) {
                val index = result.first
                Coroutine.async { AppModelHolder.skipTo(index) }
            }
        }
    }

    override fun onBindEditText(editText: EditText) {
        // Falls back to Build.MODEL when the preference is unset, and a null value clears the
        // field.
        val deviceName = AppContextHolder.context.getPrefString("webDavDeviceName", Build.MODEL)
        val editable = if (deviceName != null) {
            Editable.Factory.getInstance().newEditable(deviceName)
        } else {
            null
        }
        editText.setText(editable)
    }

    companion object {
        @JvmStatic
        fun solveLinearTerm(x: Double, xE: Double, s: Double, e0: Double): Double {
            // Example: x 2, xE 3, s 10 and e0 2 give (10 - 6) / 2 = 2. An e0 of zero yields
            // Infinity or NaN rather than an exception.
            return (s - (x * xE)) / e0
        }

        @JvmStatic
        fun scaleAndOffset(windowWidth: Int, gradientAngle: Int, scaleMul: Int, scaleAdd: Int): Int {
            // Integer division truncates before scaling, so 10 / 3 gives 3, and scaleMul 2 with
            // scaleAdd 1 then yields 7. A gradientAngle of 0 throws ArithmeticException.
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
            // A null endText is concatenated as the text "null".
            with(ToastHelper) { context.showToast(startText + endText, resId) }
        }

        @JvmStatic
        fun executeStatements(db: SupportSQLiteDatabase, idx: String, a2021: String, b2021: String, cV2021: String) {
            // The statements run in this fixed order, and a failing statement stops the ones after
            // it.
            db.execSQL(idx)
            db.execSQL(a2021)
            db.execSQL(b2021)
            db.execSQL(cV2021)
        }
    }

}
