package io.legado.app.ui.book.audio

import android.view.View
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter

/** Click on an audio tag row: kind 2 opens the book. */
class TagClickListener(private val kind: Int, private val first: Any, private val second: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val book = first as SearchBook
                val holder = second as TingTagResultAdapter.BookViewHolder
                AudioBookInfoActivity.start(holder.context, book.name, book.author, book.bookUrl)
            }
        }
    }
}
