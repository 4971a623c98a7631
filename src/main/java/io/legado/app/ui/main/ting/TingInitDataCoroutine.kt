/*
 * Loads audiobook category metadata, sets a page counter of 1 for each category, and publishes the
 * metadata. It then picks up to five distinct categories at random and requests hot albums for
 * each one. Requests run one after another on the IO scheduler. TingSaveBooksMapper turns each
 * response into a cell, and TingResultCollector posts all the cells when the requests finish.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.bookstore.XMLYManager.MetadataParam
import kotlin.random.Random

/**
 * 使用Kotlin协程初始化数据
 */
suspend fun TingViewModel.initTingData() {
    recoMetadata = XMLYManager.getAudioBookMetadata()

    recoMetadata.list?.takeIf { it.isNotEmpty() }?.forEach { idMap[it.id] = 1 }

    recoMetadataLiveData.postValue(recoMetadata)

    val list = recoMetadata.list
    // 随机挑选最多5个不重复的类目
    val randomList = if (!list.isNullOrEmpty()) {
        val result = ArrayList<MetadataParam>()
        val picked = BooleanArray(list.size)
        // Redraws already-picked indices until an unused one comes up. With 3 categories, all 3
        // are taken in a random order.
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

    val observables = randomList.map {
        ximalayaApi.getTagAlbums("hot", it.id.toString(), idMap[it.id] ?: 1)
    }
    // concat keeps request order, so the mapper's running index lines up with randomList.
    Observable.concat(observables).subscribeOn(Schedulers.io()).map(TingSaveBooksMapper(randomList, this))
        .subscribe(TingResultCollector(this))
}
