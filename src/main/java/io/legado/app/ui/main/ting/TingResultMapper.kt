/*
 * Turns each tag-album response into a CategoryCellItem. The nth response is paired with the nth
 * tag through an internal counter, so responses must arrive in list order, and one instance serves
 * only one stream. It also advances the tag's page count and saves the converted books to the
 * database.
 */
package io.legado.app.ui.main.ting

import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingResultModel
import io.legado.app.ui.main.bookstore.XMLYManager

class TingResultMapper(
    private val list: List<XMLYManager.MetadataParam>,
    private val viewModel: TingViewModel
) : io.reactivex.rxjava3.functions.Function<TingResultModel, CategoryCellItem> {
    private var index = 0

    override fun apply(resultModel: TingResultModel): CategoryCellItem {
        val param = list[index]
        val pageCounts = viewModel.idMap
        // Increments the stored page for this tag: an absent entry becomes 1, and 2 becomes 3.
        pageCounts[param.id] = (pageCounts[param.id] ?: 0) + 1
        // If albums or its list is null, the cell gets no books and nothing is inserted.
        val books: List<SearchBook> = resultModel.albums?.list?.let {
            val converted = TingViewModel.convertTagBooks(viewModel, it, param)
            appDb.searchBookDao.insert(*converted.toTypedArray())
            converted
        } ?: emptyList()
        val categoryId = XMLYManager.getCategoryId("5")
        val item = CategoryCellItem(param.displayName, books, param.id, categoryId)
        index++
        return item
    }
}
