/*
 * Groups several one-argument callbacks in one function class, chosen by kind. Kinds 0 and 1 only
 * cast their argument and return Unit. Kind 2 sets a file-handler parameter's mode to 1. Any other
 * kind returns the isAdPage flag of a TextPage.
 */
package io.legado.app.ui.main.bookstore

import io.legado.app.ui.book.read.page.entities.TextPage
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.bookstore.XMLYManager.RecoMetadata

class LambdaDispatcher(val kind: Int) : (Any) -> Any {

    override fun invoke(o: Any): Any = when (kind) {
        0 -> {
            // An argument of the wrong type throws ClassCastException.
            o as String
            Unit
        }

        1 -> {
            o as RecoMetadata
            Unit
        }

        2 -> {
            val handleFileParam = o as HandleFileContract.HandleFileParam
            handleFileParam.mode = 1
            Unit
        }

        else -> {
            val textPage = o as TextPage
            textPage
                .isAdPage
        }
    }

}
