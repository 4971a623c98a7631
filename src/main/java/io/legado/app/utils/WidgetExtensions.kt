package io.legado.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes

/** The activity this view's context belongs to, unwrapping context wrappers; null when none. */
fun View.findActivity(): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/** Shows the soft keyboard as the dialog opens, for dialogs that start in a text field. */
fun Dialog.requestInputMethod() {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

fun resolveColor(@ColorRes id: Int, context: Context): Int = context.getCompatColor(id)
