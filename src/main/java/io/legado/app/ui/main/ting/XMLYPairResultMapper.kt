/*
 * Reads the tag and album response from each pair, raises that tag's page counter, and converts
 * and stores the albums as search books. It returns a cell labelled with the tag and the channel's
 * category id.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.appDb
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager

/***
 * 把Pair<XMLYTag, TingResultModel>类型转成 CategoryCellItem
 * 从而生成CategoryCell
 */
class XMLYPairResultMapper(private val viewModel: XMLYViewModel) : Function<Pair<XMLYTag, TingResultModel>, CategoryCellItem> {

    override fun apply(resultModel: Pair<XMLYTag, TingResultModel>): CategoryCellItem {
        val tag = resultModel.first
        val m = resultModel.second
        // A tag without a counter goes to 2, the same result as one seeded at 1.
        viewModel.pageCounts[tag.id] = (viewModel.pageCounts[tag.id] ?: 1) + 1
        val books = m.albums?.list?.run {
            // A null album list gives an empty book list, and nothing is inserted.
            viewModel.convert(this, tag).also { appDb.searchBookDao.insert(*it.toTypedArray()) }
        } ?: listOf()
        return CategoryCellItem(tag.title, books, tag.id, XMLYManager.getCategoryId(viewModel.channelName))
    }

}
