/*
 * Checks the search keyword DAO in the app database: search by part of a word, delete one keyword,
 * then deleteAll.
 */
package io.legado.app.data

import appcontext.AppContextHolder
import io.legado.app.data.entities.SearchKeyword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchKeywordDaoTest {

    @Test
    fun savedKeywordsAreFoundByPartAndDeleted() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val dao = appDb.searchKeywordDao
        dao.insert(SearchKeyword("山河旧梦", 1), SearchKeyword("旧时光", 2), SearchKeyword("远山", 3))

        // 远山 lacks 旧, and 旧时光, inserted with 2, comes ahead of 山河旧梦, inserted with 1.
        assertEquals(listOf("旧时光", "山河旧梦"), dao.search("旧").map { it.word })

        // Built with the word alone, yet it removes the stored keyword.
        dao.delete(SearchKeyword("旧时光"))
        assertEquals(listOf("山河旧梦"), dao.search("旧").map { it.word })

        dao.deleteAll()
        assertEquals(emptyList<SearchKeyword>(), dao.search(""))
    }
}
