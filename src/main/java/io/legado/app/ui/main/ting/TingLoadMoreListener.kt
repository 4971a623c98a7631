package io.legado.app.ui.main.ting

import ch.h_2
import com.google.android.gms.internal.measurement.m0_2
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.ui.main.bookstore.XMLYManager
import io.reactivex.rxjava3.internal.operators.observable.g_2
import lh.a_2
import kotlin.random.Random

class TingLoadMoreListener(private val fragment: TingFragment) : LoadDelegationAdapter.OnLoadListener {
    override fun a() {
        // Nothing is requested unless the fragment flags needRefresh.
        if (fragment.needRefresh) {
            val viewModel = fragment.viewModel
            val tagList = viewModel.recoMetadata.list
            val randomTags: List<XMLYManager.MetadataParam> = if (tagList != null) {
                if (tagList.isNotEmpty()) {
                    val result = mutableListOf<XMLYManager.MetadataParam>()
                    // 随机选择最多 5 个不重复的标签
                    val usedIndices = BooleanArray(tagList.size) { false }
                    // This takes at most 5 distinct tags, and all of them in random order when
                    // fewer exist. The loop retries on indices already used, so it ends only
                    // because pickCount never exceeds the list size.
                    val pickCount = minOf(5, tagList.size)
                    var count = 0
                    while (count < pickCount) {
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
                val page = viewModel.pageCounts[param.id] ?: 1
                viewModel.repository.getTagAlbums("hot", param.id.toString(), page)
            }
            val source = h_2.d(requests).f(a_2.a)
            // The mapper receives randomTags in the same order as the requests and pairs each
            // result with a tag by position.
            val mapper = TingResultMapper(randomTags, viewModel)
            g_2(source, mapper).a(m0_2(viewModel))
        }
    }
}
