/*
 * Handles load-more requests for the listening tab. When the fragment has needRefresh set, it
 * picks up to five distinct random tags from the view model's recommended metadata and builds one
 * hot-album request per tag, using that tag's page from idMap. The requests run one after another
 * on the IO scheduler. TingResultMapper then pairs each response with its tag in the same order,
 * and TingResultCollector receives the resulting cells.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.ui.main.bookstore.XMLYManager
import kotlin.random.Random

class TingLoadMoreListener(private val fragment: TingFragment) : LoadDelegationAdapter.OnLoadListener {
    override fun onLoadMore() {
        if (fragment.needRefresh) {
            val viewModel = fragment.viewModel
            val tagList = viewModel.recoMetadata.list
            val randomTags: List<XMLYManager.MetadataParam> = if (tagList != null) {
                if (tagList.isNotEmpty()) {
                    val result = mutableListOf<XMLYManager.MetadataParam>()
                    // 随机选择最多 5 个不重复的标签
                    val usedIndices = BooleanArray(tagList.size) { false }
                    // The count is capped at the list size, so the retry loop below can finish.
                    // With three tags, all three are picked in random order.
                    val pickCount = minOf(5, tagList.size)
                    var count = 0
                    while (count < pickCount) {
                        // This is rejection sampling: an index that is already used is drawn again
                        // without increasing count.
                        val randomIndex = Random.nextInt(tagList.size)
                        if (!usedIndices[randomIndex]) {
                            result.add(tagList[randomIndex])
                            usedIndices[randomIndex] = true
                            count++
                        }
                    }
                    result
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            val requests = randomTags.map { param ->
                val page = viewModel.idMap[param.id] ?: 1
                viewModel.ximalayaApi.getTagAlbums("hot", param.id.toString(), page)
            }
            // concat subscribes to each request only after the previous one completes, so
            // responses keep the order of randomTags, which the mapper's index depends on.
            val source = Observable.concat(requests).subscribeOn(Schedulers.io())
            // A new mapper is built for each load, so its position counter starts at 0 for every
            // batch.
            val mapper = TingResultMapper(randomTags, viewModel)
            source.map(mapper).subscribe(TingResultCollector(viewModel))
        }
    }
}
