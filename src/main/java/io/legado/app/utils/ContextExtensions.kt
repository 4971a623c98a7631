/*
 * Preference getters and setters on Context over one shared file, plus helpers to run code on the
 * main thread and to copy text; Java sees them as static methods of ContextExtensions.
 */
@file:JvmName("ContextExtensions")

package io.legado.app.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment

/**
 * Same file name as androidx's default preferences, so both read the same values.
 */
val Context.defaultSharedPreferences: SharedPreferences
    get() = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) =
    defaultSharedPreferences.getBoolean(key, defValue)

/**
 * edit without commit applies the change asynchronously and returns Unit.
 */
fun Context.putPrefBoolean(key: String, value: Boolean = false) =
    defaultSharedPreferences.edit { putBoolean(key, value) }

fun Context.getPrefInt(key: String, defValue: Int = 0) =
    defaultSharedPreferences.getInt(key, defValue)

fun Context.putPrefInt(key: String, value: Int) =
    defaultSharedPreferences.edit { putInt(key, value) }

fun Fragment.putPrefInt(key: String, value: Int) = requireContext().putPrefInt(key, value)

fun Context.getPrefString(key: String, defValue: String? = null) =
    defaultSharedPreferences.getString(key, defValue)

/**
 * A null value removes the key.
 */
fun Context.putPrefString(key: String, value: String?) =
    defaultSharedPreferences.edit { putString(key, value) }

fun runOnUiThread(function: () -> Unit) {
    // On the main thread the function runs at once; elsewhere it is posted, and the call returns
    // before it runs.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
        function()
    } else {
        android.os.Handler(android.os.Looper.getMainLooper()).post(function)
    }
}

fun Context.sendToClip(text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text))
}
