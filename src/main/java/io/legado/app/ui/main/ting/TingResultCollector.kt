/*
 * Gathers category cells in arrival order and posts the whole list to categoriesLiveData once the
 * stream completes.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TingResultCollector(private val viewModel: TingViewModel) : Observer<CategoryCellItem> {

    val results = ArrayList<CategoryCellItem>()

    override fun onComplete() {
        // This is called only after every concatenated request has finished.
        viewModel.categoriesLiveData.postValue(results)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(item: CategoryCellItem) {
        results.add(item)
    }

    override fun onError(e: Throwable) {
    }

}
