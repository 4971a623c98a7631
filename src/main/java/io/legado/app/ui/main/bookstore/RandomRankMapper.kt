/*
 * Turns the hot-list ranking result into follow-up requests. It reads the rank list from the
 * successful RankingModel, picks up to three distinct entries at random, and merges one
 * fetchRanking call per pick, using the entry's type and title. Explore uses it in flatMap, so the
 * hot list's own result is not passed on; only these merged results reach the observer.
 */
package io.legado.app.ui.main.bookstore

import app.network.ApiResult
import io.legado.app.data.entities.RankingItem
import io.legado.app.data.entities.RankingModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.random.Random

class RandomRankMapper(val model: BookstoreViewModel) : Function<Any, ObservableSource<Any>> {
    override fun apply(o: Any): ObservableSource<Any> {
        val rankingResult = o as Pair<*, *>
        // A failed result fails this cast and throws; RxJava routes that to the observer's
        // onError.
        val rankingModel = rankingResult.second as ApiResult.Success<*>
        val data = rankingModel.data as RankingModel
        val rankList = data.rank_list
        val randomRanks = if (!rankList.isNullOrEmpty()) {
            val randomRanks = ArrayList<RankingItem>()
            // Marks the indices already picked, and the retry loop draws again until it hits an
            // unused one. With 5 entries it picks 3 distinct indices from 0 to 4; with 2 entries
            // it picks both in random order.
            val appearedRanks = BooleanArray(rankList.size) { false }
            var randomIndex: Int
            // 随机抽取最多 3 个不重复的榜单
            for (i in 0 until minOf(3, rankList.size)) {
                do {
                    randomIndex = Random.nextInt(rankList.size)
                } while (appearedRanks[randomIndex])
                randomRanks.add(rankList[randomIndex])
                appearedRanks[randomIndex] = true
            }
            randomRanks
        } else {
            emptyList<RankingItem>()
        }
        // An empty pick list merges no sources, so the stream completes at once.
        return Observable.merge(randomRanks.map {
            model.fetchRanking(
                model.bookChannel, it.type,
                it.title,
            )
        })
    }
}
