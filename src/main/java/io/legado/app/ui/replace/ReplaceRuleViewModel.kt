/*
 * Reads and changes replace rules in appDb inside execute blocks and publishes the full list in
 * rulesData. Every method that writes re-reads all rules afterwards, so observers always get the
 * stored state. Moving a rule to the top or bottom writes an order value just outside the current
 * range and inserts the rule again.
 */
package io.legado.app.ui.replace

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule

class ReplaceRuleViewModel(application: Application) : BaseViewModel(application) {

    val rulesData = MutableLiveData<List<ReplaceRule>>()

    fun loadRules() {
        execute { rulesData.postValue(appDb.replaceRuleDao.all) }
    }

    fun toTop(rule: ReplaceRule) {
        execute {
            // Example: orders 0, 3 and 5 give -1, one below every other rule; an empty table gives
            // 0 - 1 = -1.
            val minOrder = appDb.replaceRuleDao.all.minOfOrNull { it.order } ?: 0
            rule.order = minOrder - 1
            appDb.replaceRuleDao.insert(rule)
            rulesData.postValue(appDb.replaceRuleDao.all)
        }
    }

    fun toBottom(rule: ReplaceRule) {
        execute {
            val maxOrder = appDb.replaceRuleDao.all.maxOfOrNull { it.order } ?: 0
            // Example: orders 0, 3 and 5 give 6; with no rules the value is 0 + 1 = 1.
            rule.order = maxOrder + 1
            appDb.replaceRuleDao.insert(rule)
            rulesData.postValue(appDb.replaceRuleDao.all)
        }
    }

    fun delete(rule: ReplaceRule) {
        // A single delete shares the batch path, so both post the refreshed list the same way.
        delSelection(listOf(rule))
    }

    fun delSelection(rules: List<ReplaceRule>) {
        execute {
            appDb.replaceRuleDao.delete(*rules.toTypedArray())
            rulesData.postValue(appDb.replaceRuleDao.all)
        }
    }
}
