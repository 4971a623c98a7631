/*
 * Converts each uriList string into a Uri and passes the whole list, in one call, to
 * LocalBook.importFiles, as a suspend function value over a CoroutineScope.
 */
package io.legado.app.ui.book.import_.local

import android.net.Uri
import io.legado.app.model.localBook.LocalBook
import io.legado.app.utils.UriUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

class AddToBookshelfCoroutine(
    private val uriList: HashSet<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        p1.run {
            val fontItemList = uriList.map {
                // Content-scheme strings stay as parsed Uris; any other string is read as a plain
                // file path.
                if (UriUtils.isContentScheme(Uri.parse(it))) {
                    Uri.parse(it)
                } else {
                    Uri.fromFile(File(it))
                }
            }
            LocalBook.importFiles(fontItemList)
        }
    }
}
