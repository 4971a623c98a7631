/*
 * In mode 0, sets a Request.Builder's URL from text and returns Unit. If text ends with the
 * "#requestWithoutUA" marker, the marker is cut off first and User-Agent is set to the literal
 * string "null". Any other mode returns whether a String input contains text.
 */
package io.legado.app.ui.association

import okhttp3.Request

class RequestUrlTransform(val text: String, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                (input as Request.Builder).run {
                    if (text.endsWith("#requestWithoutUA")) {
                        url(text.substringBefore("#requestWithoutUA"))
                        header("User-Agent", "null")
                    } else {
                        url(text)
                    }
                }
                Unit
            }
            else -> {
                (input as String).contains(text)
            }
        }
    }
}
