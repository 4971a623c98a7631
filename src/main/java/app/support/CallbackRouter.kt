/*
 * Sends a file-picker result to one of two screens, chosen by type. Type 3 uses the picked
 * location to find the open book's file again, then saves and reloads the book. Any other type
 * inserts the picked URI as text into the book source editor. Both result and target are cast
 * without checks, so each type must be paired with the matching activity.
 */
package app.support

import android.os.SystemClock
import androidx.activity.result.ActivityResultCallback
import analytics.EventLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.pay.BillingSource
import io.legado.app.utils.DocFileHelper
import io.legado.app.utils.FontItem
import io.legado.app.utils.UriUtils

// One instance serves one callback; type selects which one.
class CallbackRouter(
    val target: Any,
    val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            3 -> {
                val uri = (result as HandleFileContract.FileResult).uri
                if (uri != null) {
                    // A null URI means nothing was granted, and only the else branch's message is
                    // shown.
                    val baseReadBookActivity = target as BaseReadBookActivity

                    // With no book open, a non-null URI is ignored silently.
                    ReadBook.book?.let { book ->
                        val fontItem = FontItem.fromUri(uri, true)
                        // The search uses the book's originName under the picked location; a null
                        // result means no match and falls through to the message.
                        val defaultFontItem = DocFileHelper.find(fontItem, book.originName, 0)

                        if (defaultFontItem != null) {
                            // The new URL is saved before loadBook runs, so the reload reads from
                            // the found file and the change outlasts this screen.
                            book.bookUrl = defaultFontItem.uri.toString()
                            book.save()
                            baseReadBookActivity.viewModel.loadBook(book)
                        } else {
                            ReadBook.showMessage("找不到文件")
                        }
                    }
                } else {
                    ReadBook.showMessage("没有权限访问")
                }
            }
            else -> {
                val uri = (result as HandleFileContract.FileResult).uri
                uri?.let {
                    // Content URIs are inserted whole, while any other scheme inserts only its
                    // path component.
                    if (UriUtils.isContentScheme(it)) {
                        val uriString = it.toString()
                        (target as BookSourceEditActivity).insertText(uriString)
                    } else {
                        val path = it.path
                        (target as BookSourceEditActivity).insertText(path.toString())
                    }
                }
            }
        }
    }
}
