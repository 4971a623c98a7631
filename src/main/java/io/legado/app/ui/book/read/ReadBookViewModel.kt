package io.legado.app.ui.book.read

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.ReadBook

class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    /** Chapters of the open book waiting to be downloaded. */
    val downloadList = arrayListOf<BookChapter>()

    /** Opens the book in the reader and loads its chapter in reading. */
    fun loadBook(book: Book) {
        ReadBook.resetData(book)
        ReadBook.loadContent(resetPageOffset = true, success = null)
    }
}
