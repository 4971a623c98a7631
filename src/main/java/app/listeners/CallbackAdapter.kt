/*
 * Tints the edit field of an EditTextPreference dialog with the accent color taken from src, then
 * hands the same field to the preference's own bind listener, if one is set.
 */
package app.listeners

import android.content.Context
import android.widget.EditText
import androidx.preference.EditTextPreference
import io.legado.app.utils.applyTint
import theme.ThemeColorHelper

/**
 * EditTextPreference 绑定输入框时按强调色着色，再交给该偏好自己的监听
 */
class CallbackAdapter(
    val kind: Int,
    val src: Any?,
    val argument: Any?
) : EditTextPreference.OnBindEditTextListener {

    override fun onBindEditText(editText: EditText) {
        editText.applyTint(
            ThemeColorHelper.accentColor(src as Context)
        )
        (argument as io.legado.app.lib.prefs.EditTextPreference).onBindEditTextListener
            ?.onBindEditText(editText)
    }
}
