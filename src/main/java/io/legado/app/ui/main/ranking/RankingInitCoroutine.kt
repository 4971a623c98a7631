/*
 * Prepares the ranking view model's first load. It resets paging, resolves the book source, keeps
 * the explore kinds that have a URL, and picks the one whose URL equals selectedExploreUrl. It
 * then posts the index and kinds, stores the key, and either starts model.explore or posts an
 * empty book list with an error message.
 */
package io.legado.app.ui.main.ranking

import io.legado.app.data.entities.ErrorState
import io.legado.app.help.source.BookSourceHelper
import io.legado.app.ui.main.ApiServiceFactory

class RankingInitCoroutine(private val selectedExploreUrl: String, private val model:RankingViewModel) {
    suspend fun run(): Any {
        model.page=1
        model.source = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")
        // A missing source ends the run with an ErrorState instead of throwing.
        val bookSource = model.source ?: return ErrorState(model, 11)
        val kinds = BookSourceHelper.getExploreKinds(bookSource).filter{!it.url.isNullOrEmpty()}
        var index =0
        // The last match wins, and the index stays 0 when nothing matches. For example, kinds with
        // URLs a, b and c and a selected URL of b give 1.
        kinds.forEachIndexed { currentIndex, exploreKind ->
            if (exploreKind.url==selectedExploreUrl){
                index=currentIndex
            }
        }

        model.pageNumber.postValue(index)
        model.kinds.postValue(kinds)
        // Since kinds are already filtered, this is the selected kind's URL, or null when the list is
        // empty.
        var key = kinds.getOrNull(index)?.url
        model.exploreKey = key;
        if (!key.isNullOrEmpty()) {
            model.explore(bookSource, key)
        } else {
            model.books.postValue(emptyList())
            model.errorMessage.postValue("该源没有分类数据！")
        }
        // The Any return type lets this call yield either Unit or an ErrorState.
        return Unit
    }
}
