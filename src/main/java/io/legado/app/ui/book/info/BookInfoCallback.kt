package io.legado.app.ui.book.info

import io.legado.app.data.entities.Book

/** Run once reading is confirmed: opens the book in the reader. */
class BookInfoCallback(private val activity: NewBookInfoActivity, private val kind: Int) : (Book) -> Unit {

    override fun invoke(book: Book) {
        activity.readBook(book)
    }
}
