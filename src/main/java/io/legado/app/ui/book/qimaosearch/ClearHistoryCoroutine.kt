/*
 * Invoking it deletes all saved search keywords from the database.
 */
package io.legado.app.ui.book.qimaosearch

import io.legado.app.data.appDb

class ClearHistoryCoroutine {
    suspend operator fun invoke() {
        appDb.searchKeywordDao.deleteAll()
    }
}
