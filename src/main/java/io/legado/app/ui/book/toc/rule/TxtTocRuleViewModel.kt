/*
 * Loads, updates, deletes and reorders TXT TOC rules for TxtTocRuleActivity. After each successful
 * change it reloads the full list into rulesLiveData, so the screen redraws from the database.
 */
package io.legado.app.ui.book.toc.rule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule

class TxtTocRuleViewModel(application: Application) : BaseViewModel(application) {

    val rulesLiveData = MutableLiveData<List<TxtTocRule>>()

    fun loadRules() {
        execute {
            // postValue allows the list to be set from a thread other than the main one.
            rulesLiveData.postValue(appDb.txtTocRuleDao.all)
        }
    }

    fun update(vararg rule: TxtTocRule) {
        execute {
            appDb.txtTocRuleDao.update(*rule)
        }.onSuccess { loadRules() }
    }

    fun del(vararg rule: TxtTocRule) {
        execute {
            appDb.txtTocRuleDao.delete(*rule)
        }.onSuccess { loadRules() }
    }

    fun toTop(vararg rule: TxtTocRule) {
        execute {
            // The varargs are copied into one array for toTopRules; toBottom does the same for
            // toBottomRules.
            toTopRules(arrayOf(*rule))
        }.onSuccess { loadRules() }
    }

    fun toBottom(vararg rule: TxtTocRule) {
        execute {
            toBottomRules(arrayOf(*rule))
        }.onSuccess { loadRules() }
    }
}
