package io.legado.app.ui.main.bookstore

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.help.coroutine.Coroutine

class RecommendLoadListener(
    val fragment: RecommendFragment,
) : LoadDelegationAdapter.a_2 {
    override fun a() {
        val model = fragment.viewModel
        // finishLoad is attached to the success callback of the coroutine that runs explore.
        Coroutine.onSuccess(model.execute {
            model.explore()
        }) {
            model.finishLoad()
        }
    }
}
