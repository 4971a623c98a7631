/*
 * Binds Bookmark rows showing the chapter name, the book text and the content, and hides each of
 * the last two when it is empty. Clicks go to a BookmarkClickListener built from this adapter, the
 * row holder and 0. callBack holds the host's Callback, whose onBookmarkClick takes a bookmark.
 */
package io.legado.app.ui.book.toc

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.ItemBookmarkBinding
import io.legado.app.ui.book.bookmark.BookmarkClickListener
import io.legado.app.utils.gone

/** The open book's bookmarks in the chapter list screen. */
class BookmarkAdapter(context: Context, @JvmField val callBack: Callback) :
    RecyclerAdapter<Bookmark, ItemBookmarkBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemBookmarkBinding {
        return ItemBookmarkBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookmarkBinding,
        item: Bookmark,
        payloads: MutableList<Any?>
    ) {
        binding.chapterName.text = item.chapterName
        // Visibility is set on every bind, so a recycled row does not keep the state from another
        // bookmark.
        binding.bookText.gone(item.bookText.isEmpty())
        binding.bookText.text = item.bookText
        binding.content.gone(item.content.isEmpty())
        binding.content.text = item.content
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookmarkBinding) {
        // The holder lets the listener reach the row that was clicked.
        binding.root.setOnClickListener(BookmarkClickListener(this, holder, 0))
    }

    interface Callback {
        fun onBookmarkClick(bookmark: Bookmark)
    }
}
