/*
 * Holds the TXT TOC rules for TxtTocRuleDialog in LiveData and persists edits and deletes made
 * there.
 */
package io.legado.app.ui.book.toc.rule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule

class TocRegexViewModel(application: Application) : BaseViewModel(application) {

    val rulesLiveData = MutableLiveData<List<TxtTocRule>>()
    /**
     * The last posted list, or empty before the first load has arrived.
     */
    val rules: List<TxtTocRule> get() = rulesLiveData.value ?: emptyList()

    fun loadRules() {
        execute {
            // postValue allows the list to be set from a thread other than the main one.
            rulesLiveData.postValue(appDb.txtTocRuleDao.all)
        }
    }

    fun update(vararg rule: TxtTocRule) {
        execute {
            // Unlike delData, no reload follows, so the shown list keeps the objects already
            // changed in memory.
            appDb.txtTocRuleDao.update(*rule)
        }
    }

    fun delData(rule: TxtTocRule) {
        execute {
            appDb.txtTocRuleDao.delete(rule)
        }.onSuccess {
            loadRules()
        }
    }
}
