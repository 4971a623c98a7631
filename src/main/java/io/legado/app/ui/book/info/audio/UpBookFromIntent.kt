package io.legado.app.ui.book.info.audio

import android.content.Intent
import io.legado.app.data.appDb

/**
 * Looks up the book named by the `name`/`author` intent extras and, if it
 * exists, hands it to the view model.
 */
internal class UpBookFromIntent(
    private val intent: Intent,
    private val viewModel: AudioBookInfoViewModel
) {

    fun invoke() {
        // Missing extras become empty strings, so the lookup still runs. With no matching book,
        // saveBook is not called.
        val name = intent.getStringExtra("name") ?: ""
        val author = intent.getStringExtra("author") ?: ""
        val book = appDb.bookDao.getBook(name, author)
        if (book != null) viewModel.saveBook(book)
    }

}
