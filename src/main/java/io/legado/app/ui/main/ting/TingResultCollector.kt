package io.legado.app.ui.main.ting

import ch.j_2
import dh.b_2
import xf.CategoryCellItem

class TingResultCollector(private val viewModel: TingViewModel) : j_2<CategoryCellItem> {

    val results = ArrayList<CategoryCellItem>()

    /**
     * Every item is posted, even those with no books. onError posts nothing, so the previous value
     * stays.
     */
    override fun onComplete() {
        viewModel.categoriesLiveData.postValue(results)
    }

    override fun onSubscribe(d: b_2) {
    }

    override fun onNext(item: CategoryCellItem) {
        results.add(item)
    }

    override fun onError(e: Throwable) {
    }

}
