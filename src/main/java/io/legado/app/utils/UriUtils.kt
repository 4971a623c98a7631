/*
 * Reads a uri's whole content as UTF-8 text: content uris go through the content resolver, and any
 * other scheme is read as a file path.
 */
package io.legado.app.utils

import android.content.Context
import android.net.Uri

object UriUtils {

    @JvmStatic
    fun isContentScheme(uri: Uri): Boolean = uri.scheme == "content"

    /** The whole text behind a content: or file: uri, as UTF-8. */
    @JvmStatic
    fun readText(context: Context, uri: Uri): String {
        val input = if (isContentScheme(uri)) {
            context.contentResolver.openInputStream(uri)
        } else {
            java.io.File(uri.path!!).inputStream()
        } ?: throw java.io.FileNotFoundException(uri.toString())
        // use closes the stream even when reading fails.
        return input.use { String(it.readBytes(), Charsets.UTF_8) }
    }

}
