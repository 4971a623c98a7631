/*
 * Reacts to every edit of the search field. It stops the running web search, shows the clear
 * button only for non-blank text, and replaces the history list with a database flow: matching
 * keywords for non-blank text, or all keywords by time when the text is blank.
 */
package io.legado.app.ui.book.qimaosearch

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

class SearchTextWatcher(private val activity: QMSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Any edit cancels the web search, and the cancel callback with null only turns loading
        // off.
        activity.viewModel.webBookSearch.cancel()
        activity.viewModel.webBookSearch.callback.onSearchCancel(null)
        val keyword = s.toString().trim()
        if (keyword.isBlank()) {
            activity.clearSearchBtn.gone()
        } else {
            activity.clearSearchBtn.visible()
        }
        // The previous collector is cancelled before the new one is stored, so only the latest
        // text drives the history list.
        activity.searchJob?.cancel()
        activity.searchJob = activity.lifecycleScope.launch {
            val flow = if (keyword.isNotBlank()) {
                appDb.searchKeywordDao.flowSearch(keyword)
            } else {
                appDb.searchKeywordDao.flowByTime()
            }
            // conflate lets a slow UI skip intermediate emissions, and the header hides whenever
            // the list is empty.
            flow.conflate().collect {
                activity.historyAdapter.setItems(it)
                if (it.isEmpty()) {
                    activity.binding.searchHistory.historyHeader.gone()
                } else {
                    activity.binding.searchHistory.historyHeader.visible()
                }
            }
        }
    }
}
