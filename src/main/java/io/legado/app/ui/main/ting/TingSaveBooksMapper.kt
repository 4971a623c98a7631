/*
 * Turns each album response into a category cell, saves its converted books to searchBookDao, and
 * advances that category's page counter.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.appDb
import io.legado.app.data.entities.TingResultModel
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.bookstore.XMLYManager.MetadataParam

class TingSaveBooksMapper(private val list: List<MetadataParam>, private val viewModel: TingViewModel) : Function<TingResultModel, CategoryCellItem> {

    /**
     * Counts the responses handled so far. The nth response is paired with list[n], which relies
     * on the upstream emitting in list order.
     */
    private var index = 0

    override fun apply(resultModel: TingResultModel): CategoryCellItem {
        val param = list[index]
        // A missing counter counts as 1, so the next page becomes 2.
        viewModel.idMap[param.id] = (viewModel.idMap[param.id] ?: 1) + 1
        val books = resultModel.albums?.list?.run {
            TingViewModel.convertTagBooks(viewModel, this, param).also { appDb.searchBookDao.insert(*it.toTypedArray()) }
        } ?: listOf()
        // index is advanced only after the cell is built.
        return CategoryCellItem(param.displayName, books, param.id, XMLYManager.getCategoryId("5")).apply { index++ }
    }

}
