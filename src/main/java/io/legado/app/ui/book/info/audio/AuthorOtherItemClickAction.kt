package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.UmengHelper

/**
 * Click handler for an item in the author's "other books" list. Holds the
 * [SimilarFragment.AuthorOtherBookAdapter.AuthorOtherBookViewHolder] and the
 * clicked [SearchBook]; logs an analytics event and opens the info page of
 * the picked book.
 */
internal class AuthorOtherItemClickAction(
    private val viewHolder: SimilarFragment.AuthorOtherBookAdapter.AuthorOtherBookViewHolder,
    private val searchBook: SearchBook
) : Function0<Unit> {

    override fun invoke() {
        // The analytics event is sent before navigating.
        UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "AuthorOtherItemClick")
        val context = viewHolder.itemView.context
        // Opens the picked book's info page, identified by name, author and book URL, using the
        // item view's context.
        AudioBookInfoActivity.start(context, searchBook.name, searchBook.author, searchBook.bookUrl)
    }

}
