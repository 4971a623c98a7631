/*
 * Looks up a file by name below a folder, listing folders through java.io for file URIs and
 * through DocumentFile trees for others.
 */
package io.legado.app.utils

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import appcontext.AppContextHolder
import java.io.File

object DocFileHelper {

    /** The file named [name] in the folder [dir], looking [depth] folder levels further down. */
    fun find(dir: FontItem, name: String, depth: Int): FontItem? {
        for (item in list(dir)) {
            if (!item.isDir && item.name == name) return item
        }
        // Files of the current folder are checked before any subfolder; depth 0 searches only dir,
        // and the first match in listing order wins.
        if (depth > 0) {
            for (item in list(dir)) {
                if (item.isDir) find(item, name, depth - 1)?.let { return it }
            }
        }
        return null
    }

    private fun list(dir: FontItem): List<FontItem> {
        if (dir.uri.scheme == "file") {
            return File(dir.uri.path.orEmpty()).listFiles().orEmpty().map {
                FontItem(it.name, it.isDirectory, it.length(), it.lastModified(), Uri.fromFile(it))
            }
        }
        // Like a null listFiles above, a tree that cannot be opened lists as empty.
        val doc = DocumentFile.fromTreeUri(AppContextHolder.context, dir.uri) ?: return emptyList()
        return doc.listFiles().map {
            FontItem(it.name.orEmpty(), it.isDirectory, it.length(), it.lastModified(), it.uri)
        }
    }
}
