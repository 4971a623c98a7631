package io.legado.app.ui.book.read.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity

/** Click on a book cover: kind 3 an audio book. */
class BookCoverClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val book: SearchBook
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> AudioBookInfoActivity.start(holder.itemView.context, book.name, book.author, book.bookUrl)
        }
    }
}
