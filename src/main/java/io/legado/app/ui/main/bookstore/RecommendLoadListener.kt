/*
 * When the recommend list asks for more, runs explore through the view model's execute and calls
 * finishLoad once that succeeds.
 */
package io.legado.app.ui.main.bookstore

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter

class RecommendLoadListener(
    val fragment: RecommendFragment,
) : LoadDelegationAdapter.OnLoadListener {
    override fun onLoadMore() {
        val model = fragment.viewModel
        model.execute {
            model.explore()
        }.onSuccess {
            model.finishLoad()
        }
    }
}
