/*
 * Collects the activity view model's dataFlow into a BookListCollector; conflate drops lists
 * emitted while the adapter lags, so only the newest is shown.
 */
package io.legado.app.ui.book.import_.local

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

class InitDataCoroutine(
    private val activity: ImportBookActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        p1.run {
            activity.viewModel.dataFlow.conflate().collect(BookListCollector(activity))
        }
    }
}
