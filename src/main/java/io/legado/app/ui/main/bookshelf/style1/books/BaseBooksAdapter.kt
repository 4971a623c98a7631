/*
 * Shared base for the style-1 book adapters. It gives DiffRecyclerAdapter a diff rule and declares
 * the callback that item clicks go to.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import io.legado.app.base.adapter.DiffRecyclerAdapter
import io.legado.app.data.entities.Book

abstract class BaseBooksAdapter<VB : ViewBinding>(context: Context, val callBack: BookActionCallback) :
    DiffRecyclerAdapter<Book, VB>(context) {

    override fun getDiffItemCallback() = object : DiffUtil.ItemCallback<Book>() {
        // Books with the same bookUrl count as one item, so an edited book updates its row in
        // place instead of being removed and added again.
        override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean =
            oldItem.bookUrl == newItem.bookUrl

        // Only the shown fields are compared; for example, a new durChapterTitle rebinds the row,
        // but a change in any other field does not.
        override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean =
            oldItem.name == newItem.name && oldItem.author == newItem.author &&
                oldItem.coverUrl == newItem.coverUrl && oldItem.durChapterTitle == newItem.durChapterTitle &&
                oldItem.durChapterTime == newItem.durChapterTime
    }

    interface BookActionCallback {
        fun openBookInfo(book: Book)
        fun openReadBook(book: Book)
    }
}
