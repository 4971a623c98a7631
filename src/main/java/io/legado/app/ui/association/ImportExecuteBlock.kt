package io.legado.app.ui.association

import kotlinx.coroutines.CoroutineScope

/**
 * Import step run by the view model's execute: saves the selected rules of [viewModel].
 */
class ImportExecuteBlock(val viewModel: Any) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel) {
            is ImportReplaceRuleViewModel -> viewModel.importSelect()
            is ImportDictRuleViewModel -> viewModel.importSelect()
        }
    }
}
