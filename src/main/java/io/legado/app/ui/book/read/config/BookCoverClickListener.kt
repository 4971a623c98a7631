package io.legado.app.ui.book.read.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate

/** Click on a book cover: kind 2 a ranking book (novel detail). */
class BookCoverClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val book: SearchBook
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> (holder as RankingListDelegate.RankingAdapter.RankingItemViewHolder)
                .fragment.onBookClick(book.name, book.author, book.bookUrl)
        }
    }
}
