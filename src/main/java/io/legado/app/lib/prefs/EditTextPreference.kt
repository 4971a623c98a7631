package io.legado.app.lib.prefs

import android.content.Context
import android.util.AttributeSet
import app.listeners.CallbackAdapter

/** An edit-text preference whose input box takes the accent tint before its own bind listener runs. */
class EditTextPreference(context: Context, attrs: AttributeSet) :
    androidx.preference.EditTextPreference(context, attrs) {

    private var bindListener: OnBindEditTextListener? = null
    val onBindEditTextListener: OnBindEditTextListener? get() = bindListener

    init {
        super.setOnBindEditTextListener(CallbackAdapter(0, context, this))
    }

    override fun setOnBindEditTextListener(onBindEditTextListener: OnBindEditTextListener?) {
        bindListener = onBindEditTextListener
    }
}
