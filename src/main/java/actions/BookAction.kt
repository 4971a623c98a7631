package actions

import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.SimilarFragment

/**
 * An action run once a book is saved; kind picks it (3: a recommended book's row, whose detail
 * then opens), target and book must have its types.
 */
class BookAction(val kind: Int, val target: Any?, val book: Any?) : () -> Unit {

    override fun invoke() {
        val holder = target as SimilarFragment.RecoBookAdapter.RecoBookViewHolder
        (holder.itemView.context as AudioBookInfoActivity).jumpToBookInfo(book as SearchBook, false)
    }
}
