/*
 * Three routes in order: file uris give their path, external-storage document uris map a primary
 * volume id onto external storage, and other uris ask the content resolver for _data.
 */
package io.legado.app.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract

/** The file-system path behind a uri, or null when it has none. */
object UriNameUtils {

    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        if (uri.authority == "com.android.externalstorage.documents") {
            val docId = if (DocumentsContract.isDocumentUri(context, uri)) {
                DocumentsContract.getDocumentId(uri)
            } else {
                DocumentsContract.getTreeDocumentId(uri)
            }
            // primary:Books/a.txt splits at the first colon into volume and path, giving
            // <storage>/Books/a.txt; other volumes give null.
            val split = docId.split(":", limit = 2)
            if (split[0] == "primary") {
                return Environment.getExternalStorageDirectory().path + "/" + split.getOrElse(1) { "" }
            }
            return null
        }
        // A query exception, a null cursor or an empty cursor yields null.
        return runCatching {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }
}
