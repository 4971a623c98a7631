package io.legado.app.ui.main.ting

import ch.h_2
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager
import io.reactivex.rxjava3.internal.operators.observable.g_2
import kotlin.random.Random

/**
 * 使用Kotlin协程初始化数据
 */
suspend fun XMLYViewModel.initXmlyData(channel: String) {
    // The mappers read mChannel later to build category ids.
    mChannel = channel

    xmlyTagList = XMLYManager.getChannelTagList(channel)

    // Every tag of a newly loaded channel restarts at page 1.
    xmlyTagList.list?.takeIf { it.isNotEmpty() }?.forEach { pageCounts[it.id] = 1 }

    tagList.postValue(xmlyTagList)

    val list = xmlyTagList.list
    // 随机挑选最多5个不重复的标签
    val tags = if (!list.isNullOrEmpty()) {
        val result = ArrayList<XMLYTag>()
        val picked = BooleanArray(list.size)
        // Picks min(5, size) distinct tags at random. An empty or null list gives no requests and
        // posts an empty result.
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
        // Each request carries its own tag, so results need no positional matching.
        g_2(repository.getCategoryTagAlbums("hot", it.id.toString(), pageCounts[it.id]
            ?: 1, XMLYManager.getCategoryId(channel)), XMLYTagPairMapper(it))
    }
    g_2(h_2.d(observables).f(lh.a_2.a), XMLYPairResultMapper(this))
        .a(XMLYResultCollector(this))
}
