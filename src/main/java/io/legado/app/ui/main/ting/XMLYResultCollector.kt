package io.legado.app.ui.main.ting

import ch.j_2
import dh.b_2
import xf.CategoryCellItem

/**
 * 收集合并结果并更新到UI中
 */
class XMLYResultCollector(private val viewModel: XMLYViewModel) : j_2<CategoryCellItem> {

    val results = ArrayList<CategoryCellItem>()

    override fun onSubscribe(d: b_2) {
    }

    /**
     * Categories without books are dropped. If every category is empty, an empty list is posted.
     */
    override fun onNext(item: CategoryCellItem) {
        if (!item.list.isNullOrEmpty()) {
            results.add(item)
        }
    }

    override fun onComplete() {
        viewModel.categoriesLiveData.postValue(results)
    }

    /**
     * Nothing is posted on error, so observers keep the previous categories.
     */
    override fun onError(e: Throwable) {
    }

}
