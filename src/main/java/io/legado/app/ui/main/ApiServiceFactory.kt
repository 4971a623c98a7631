package io.legado.app.ui.main

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

object ApiServiceFactory {

    /**
     * The book source that the given API address names; a first call stores one for it. Its
     * requests go to the client's base-URL setting, the address is only the source's key.
     */
    fun getBookSource(bookSourceUrl: String): BookSource? {
        return appDb.bookSourceDao.getBookSource(bookSourceUrl)
            ?: BookSource(bookSourceUrl, bookSourceUrl.substringAfter("://")).also {
                appDb.bookSourceDao.insert(it)
            }
    }
}
