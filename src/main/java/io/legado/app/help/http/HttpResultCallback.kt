package io.legado.app.help.http

import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Search results of the search screen: they replace the listed books. */
class HttpResultCallback(private val activity: QMSearchActivity, private val kind: Int) :
    (List<SearchBook>) -> Unit {

    override fun invoke(books: List<SearchBook>) {
        activity.searchAdapter.setItems(books)
    }
}
