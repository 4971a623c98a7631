package io.legado.app.ui.main

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

object ApiServiceFactory {

    /** The stored book source that the given API address names, or null when none is stored. */
    fun getBookSource(bookSourceUrl: String): BookSource? {
        return appDb.bookSourceDao.getBookSource(bookSourceUrl)
    }
}
