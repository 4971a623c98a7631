package io.legado.app.help.book

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

object BookDataUpdater {

    /** Moves what is stored under [oldBook]'s url (its chapters) to [newBook]. */
    fun replaceBook(oldBook: Book, newBook: Book) {
        if (oldBook.bookUrl == newBook.bookUrl) return
        val chapters = appDb.bookChapterDao.getChapterList(oldBook.bookUrl)
        if (chapters.isEmpty()) return
        appDb.bookChapterDao.insert(*chapters.map { it.copy(bookUrl = newBook.bookUrl) }.toTypedArray())
        appDb.bookChapterDao.delByBook(oldBook.bookUrl)
    }
}
