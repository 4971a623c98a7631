/*
 * Collects the channel's cells in request order and posts them to channelList when the stream
 * completes.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 收集合并结果并更新到UI中
 */
class XMLYResultCollector(private val viewModel: XMLYViewModel) : Observer<CategoryCellItem> {

    val results = ArrayList<CategoryCellItem>()

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(item: CategoryCellItem) {
        // Cells with null or empty book lists are dropped, so a tag that returned no albums adds
        // no row.
        if (!item.books.isNullOrEmpty()) {
            results.add(item)
        }
    }

    override fun onComplete() {
        viewModel.channelList.postValue(results)
    }

    override fun onError(e: Throwable) {
    }

}
