/*
 * One Gson, built on first use, that writes characters such as < and > without escaping them.
 */
package io.legado.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {

    @JvmStatic
    val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

}
