/*
 * Acts as an EditTextPreference bind listener that sets the input type of the preference's edit
 * field each time the field is bound.
 */
package app.backup2

import android.widget.EditText
import androidx.preference.EditTextPreference

class CrashReportInitializer : EditTextPreference.OnBindEditTextListener {

    override fun onBindEditText(editText: EditText) {
        // password input
        editText.inputType = 129
    }
}
