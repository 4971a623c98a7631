/*
 * Resolves a URI to a local file path, then passes a FontItem describing that file plus an open
 * stream to the reader callback, closing the stream afterward.
 */
package io.legado.app.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream

class FileContentReader(
 private val fragment: Fragment,
 private val uri: Uri,
 private val reader: (FontItem, FileInputStream) -> Unit
) : () -> Unit {
 override fun invoke() {
     // Nothing happens when no path can be resolved.
     UriNameUtils.getFilePath(fragment.requireContext(), uri)?.let {
         val file = File(it)
         val item = FontItem(
             file.name,
             file.isDirectory,
             file.length(),
             file.lastModified(),
             Uri.fromFile(file)
         )
         FileInputStream(file).use { f -> reader(item, f) }
     }
 }
}
