/*
 * Holds a kind code and two captured objects as a no-argument function, so one class can stand in
 * for several deferred UI actions; invoke switches on kind and casts first and second to the types
 * that action needs.
 */
package app.media

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.SimilarFragment
import io.legado.app.ui.widget.dialog.LoadingDialog

class PairTaskInvoker(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Closes the loading dialog before the import dialog; the result is whatever
        // dismissAllowingStateLoss returns.
        1 -> run {
            (first as LoadingDialog)
                .dismiss()
            (second as ImportBookSourceDialog)
                .dismissAllowingStateLoss()
        }
        2 -> (first as NewBookInfoActivity).showBookInfo((second as Book))
        else -> run {
            val context = (first as SimilarFragment.RecoBookAdapter.RecoBookViewHolder).itemView.context
            val book = second as SearchBook
            AudioBookInfoActivity.start(context, book.name, book.author, book.bookUrl)
            Unit
        }
    }
}
