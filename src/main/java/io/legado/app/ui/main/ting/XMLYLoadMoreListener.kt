/*
 * On load-more, and only after the fragment has finished its first load, samples up to five
 * distinct tags again from the list initXmlyData stored. It fetches each tag's next page in the
 * channel held by the view model.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager
import kotlin.random.Random

class XMLYLoadMoreListener(private val fragment: XMLYFragment) : LoadDelegationAdapter.OnLoadListener {

    override fun onLoadMore() {
        if (fragment.hasLoaded) {
            val viewModel = fragment.viewModel
            // The tag list and channel name come from initXmlyData, so that must have run first.
            val list = viewModel.xmlyTagList.list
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
            val tagList = tags.map {
                // Page numbers come from pageCounts, which the mapper raises as each response
                // arrives.
                viewModel.repository.getCategoryTagAlbums("hot", it.id.toString(), viewModel.pageCounts[it.id]
                        ?: 1, XMLYManager.getCategoryId(viewModel.channelName))
            }
            // Responses are not paired with tags here. XMLYSaveBooksMapper matches them by
            // position, which works because concat keeps the order of tags.
            Observable.concat(tagList).subscribeOn(Schedulers.io()).map(XMLYSaveBooksMapper(tags, viewModel))
                    .subscribe(XMLYResultCollector(viewModel))
        }
    }

}
