/*
 * Converts album responses that arrive in tag order into category cells, storing their books and
 * advancing each tag's page counter.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.appDb
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager

class XMLYSaveBooksMapper(private val tags: List<XMLYTag>, private val viewModel: XMLYViewModel) : Function<TingResultModel, CategoryCellItem> {

    private var index = 0

    override fun apply(resultModel: TingResultModel): CategoryCellItem {
        val tag = tags[index]
        // The fallback here is 0, so a tag without a counter becomes 1, while XMLYPairResultMapper
        // would give 2.
        viewModel.pageCounts[tag.id] = (viewModel.pageCounts[tag.id] ?: 0) + 1
        val books = resultModel.albums?.list?.run {
            viewModel.convert(this, tag).also { appDb.searchBookDao.insert(*it.toTypedArray()) }
        } ?: listOf()
        // index moves to the next tag only after the cell is built. The response count must not
        // exceed tags.size.
        return CategoryCellItem(tag.title, books, tag.id, XMLYManager.getCategoryId(viewModel.channelName)).apply { index++ }
    }

}
