/*
 * Fetches all tags in one request with a page size of 1000 and builds up to two blocks: 分类 from
 * categoryList, then 标签 from tagList.
 */
package io.legado.app.ui.main.classify

import io.legado.app.data.entities.YellowBlock
import app.network.ApiService
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun YellowClassifyViewModel.initData() {
    val response = ApiService.Factory.create2()
        .listPornographicTags(
            // 一次性全量返回
            params = "{\"pageNum\":1,\"pageSize\":1000}".toRequestBody()
        )
    val data = response.data
    val xininfo = mutableListOf<YellowBlock>()
    // 数据处理
    // 显示分类
    data?.categoryList?.let {
        xininfo.add(YellowBlock("分类", it))
    }

    // 显示标签
    data?.tagList?.let {
        xininfo.add(YellowBlock("标签", it))
    }
    // A null data or two null lists posts an empty list, which clears any blocks shown before.
    blocks.postValue(xininfo)
}
