/*
 * Loads the hot search tags for the search screen. It builds a query map, signs it with an MD5
 * digest over the signed query, fetches the classification, and shows the first category's tags
 * followed by a fixed "more categories" entry. It then advances a preference counter so the next
 * call asks for the other tab.
 */
package io.legado.app.ui.book.qimaosearch

import app.network.ApiResult
import app.network.WtzwClient
import appcontext.AppContextHolder
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.data.entities.Tag
import io.legado.app.utils.DigestHelper
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.gone
import io.legado.app.utils.putPrefInt

class UpHotCoroutine(private val activity: QMSearchActivity) {
    suspend operator fun invoke() {
        val type = AppContextHolder.context.getPrefInt("searchHotKeyClassifyType", 0)
        // tab_type alternates between 1 and 2 on every call
        val map = mutableMapOf(
            "gender" to "2",
            "tab_type" to ((type % 2) + 1).toString(),
            "cache_ver" to "1726711203:0",
            "read_preference" to "1"
        )
        val data = WtzwClient.buildSignedQuery(map)
        // The sign is added after buildSignedQuery runs, so the sign itself is not part of the
        // digest input.
        map["sign"] = DigestHelper.md5(data + "YOUR_SIGN_SECRET")
        val result = WtzwClient.createApi().getClassify(WtzwClient.headers, map)
        val model = (result as ApiResult.Success<*>).data as ClassifyModel
        val tags = ArrayList<Tag>()
        // Only the first category's list is used, and a missing category or list adds nothing.
        model.category_list?.firstOrNull()?.list?.let { tags.addAll(it) }
        tags.add(Tag("更多分类>", ""))
        activity.hotTagAdapter.setItems(tags)
        AppContextHolder.context.putPrefInt("searchHotKeyClassifyType", type + 1)
        // A size of 1 means only the fixed entry is present, so the hot section is hidden.
        if (tags.size == 1) {
            activity.binding.searchHot.root.gone()
        }

    }
}
