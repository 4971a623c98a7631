/*
 * Requests the category listing for one gender tab and signs the parameters with an MD5 digest of
 * the signed query string. It then labels the response by tab, stores each tag's title-to-id
 * mapping in ClassifyCache and posts the data to selectedClassify.
 */
package io.legado.app.ui.main.classify

import io.legado.app.ui.main.ClassifyCache
import io.legado.app.utils.DigestHelper
import app.network.WtzwClient

internal suspend fun ClassifyViewModel.explore(tabType: String) {
    val params: MutableMap<String, String> = mapOf(
        "gender" to "2",
        "tab_type" to tabType,
        "cache_ver" to "1726711203:0",
        "read_preference" to "1"
    ).toMutableMap()

    // 构造签名
    val queryString: String = WtzwClient.buildSignedQuery(params)
    // The digest covers the query built before "sign" is added, so the sign must be computed after
    // buildSignedQuery and is never part of its own input.
    val sign: String = queryString + "YOUR_SIGN_SECRET"
    params["sign"] = DigestHelper.md5(sign)

    // 请求
    val response = repository.getClassify(params=params, headers= WtzwClient.headers,)
    val data = response.data
    // Any tabType other than "1", including "2" or an unknown value, is labelled 女生.
    val typeName = when (tabType) {
        "1" -> "男生"
        "2" -> "女生"
        else -> {"女生"}
    }
    data.categoryName = typeName
    val categoryList = data.category_list
    if (categoryList != null) {
        for (block in categoryList) {
            for (tag in block.list) {
                val title = tag.title
                val categoryId = tag.category_id
                // 跳过标题或分类 id 为空的标签
                if ("https://api-bc.wtzw.com".isBlank() || title.isNullOrBlank() || categoryId.isNullOrBlank()) {
                    continue
                }
                val cache = ClassifyCache.categoryIds
                if (cache["https://api-bc.wtzw.com"] == null) {
                    cache["https://api-bc.wtzw.com"] = HashMap()
                }
                // If a title repeats, its later id overwrites the earlier one, so the last tag in
                // list order wins.
                cache["https://api-bc.wtzw.com"]!![title] = categoryId
            }
        }
    }
    selectedClassify.postValue(data)
}
