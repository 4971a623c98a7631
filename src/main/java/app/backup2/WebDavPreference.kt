/*
 * Fills the bound edit field with the saved "webDavDir" preference, using "legado" as the default.
 */
package app.backup2

import android.text.Editable
import android.widget.EditText
import androidx.preference.EditTextPreference
import appcontext.AppContextHolder
import io.legado.app.utils.getPrefString

class WebDavPreference(val variant: Int) : EditTextPreference.OnBindEditTextListener {

    override fun onBindEditText(editText: EditText) {
        val webDavDir = AppContextHolder.context.getPrefString("webDavDir", "legado")
        // If the preference lookup returns null, the field's text is set to null.
        val editable = if (webDavDir != null) {
            Editable.Factory.getInstance().newEditable(webDavDir)
        } else {
            null
        }
        editText.setText(editable)
    }
}
