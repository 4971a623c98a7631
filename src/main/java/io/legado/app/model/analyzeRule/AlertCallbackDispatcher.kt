package io.legado.app.model.analyzeRule

import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.lib.dialogs.AlertBuilder
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.utils.getPrefBoolean

/**
 * Alert bodies; kind 7 is the search screen's empty-result alert: with precision search on it
 * offers to turn it off and search again, with a narrowed scope to search all sources, else OK.
 */
class AlertCallbackDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        when (kind) {
            7 -> {
                val activity = target as SearchActivity
                if (activity.getPrefBoolean("precisionSearch")) {
                    builder.positiveButton(R.string.precision_search_off) { MultiCaseActionLambda(activity, 12).invoke(it) }
                    builder.negativeButton(R.string.cancel)
                } else if (activity.viewModel.historyModel.toString().isNotEmpty()) {
                    builder.positiveButton(R.string.search_all_source) { LambdaAdapter(activity, 10).invoke(it) }
                    builder.negativeButton(R.string.cancel)
                } else {
                    builder.positiveButton(android.R.string.ok)
                }
            }
        }
    }
}
