/*
 * Entry describing a file or folder by name, size, modification time and URI, built from a
 * java.io.File for file URIs or from a DocumentFile otherwise.
 */
package io.legado.app.utils

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import appcontext.AppContextHolder
import java.io.File

/** A font file or a folder of fonts, from the file system or a document tree. */
data class FontItem(
    @JvmField val name: String,
    val isDir: Boolean,
    val size: Long,
    val lastModified: Long,
    val uri: Uri
) {
    companion object {

        /**
         * isDir comes from the caller unchecked and picks tree or single-document access; a
         * document that cannot be opened gives an empty name and zero size and time.
         */
        fun fromUri(uri: Uri, isDir: Boolean): FontItem {
            if (uri.scheme == "file") {
                val file = File(uri.path.orEmpty())
                return FontItem(file.name, isDir, file.length(), file.lastModified(), uri)
            }
            val doc = if (isDir) DocumentFile.fromTreeUri(AppContextHolder.context, uri)
            else DocumentFile.fromSingleUri(AppContextHolder.context, uri)
            return FontItem(doc?.name.orEmpty(), isDir, doc?.length() ?: 0, doc?.lastModified() ?: 0, uri)
        }
    }
}
