/*
 * Posts an empty string on the "bookshelfRefresh" LiveEventBus channel.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import com.jeremyliao.liveeventbus.LiveEventBus

suspend fun postBookshelfRefresh() {
    LiveEventBus.get<String>("bookshelfRefresh").post("")
}
