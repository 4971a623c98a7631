/*
 * For a channel, loads its tag list, sets each tag's page counter to 1, publishes the tags, and
 * fetches hot albums for up to five random distinct tags. Each response is paired with its tag
 * before the requests are concatenated on the IO scheduler. XMLYPairResultMapper can therefore
 * read the tag from the pair instead of relying on position. XMLYResultCollector posts the cells
 * that have books.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager
import kotlin.random.Random

/**
 * 使用Kotlin协程初始化数据
 */
suspend fun XMLYViewModel.initXmlyData(channel: String) {
    // channelName is stored for XMLYLoadMoreListener, which reads it again later.
    channelName = channel

    xmlyTagList = XMLYManager.getChannelTagList(channel)

    xmlyTagList.list?.takeIf { it.isNotEmpty() }?.forEach { pageCounts[it.id] = 1 }

    tagList.postValue(xmlyTagList)

    val list = xmlyTagList.list
    // 随机挑选最多5个不重复的标签
    val tags = if (!list.isNullOrEmpty()) {
        val result = ArrayList<XMLYTag>()
        val picked = BooleanArray(list.size)
        for (i in 0 until minOf(5, list.size)) {
            var next: Int
            do {
                next = Random.nextInt(list.size)
            } while (picked[next])
            result.add(list[next])
            picked[next] = true
        }
        result
    } else {
        emptyList()
    }

    val observables = tags.map {
        // The page falls back to 1 when a tag has no counter.
        repository.getCategoryTagAlbums("hot", it.id.toString(), pageCounts[it.id]
            ?: 1, XMLYManager.getCategoryId(channel)).map(XMLYTagPairMapper(it))
    }
    Observable.concat(observables).subscribeOn(Schedulers.io()).map(XMLYPairResultMapper(this))
        .subscribe(XMLYResultCollector(this))
}
