/*
 * Parses replace rule JSON, pairs each rule with the stored rule of the same id, and saves the
 * checked rules, optionally changing their group first. importSource fills allSources,
 * checkSources and selectStatus together, so one index means one rule in each list, then posts the
 * count. importSelect reads group and isAddGroup when it runs, so they must be set before the
 * import starts.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.utils.GsonUtils

class ImportReplaceRuleViewModel(application: Application) : BaseViewModel(application) {

    /**
     * When true, a non-blank group is appended to a rule's existing group instead of replacing it.
     */
    var isAddGroup = false
    var group: String? = null

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<ReplaceRule>()
    val checkSources = arrayListOf<ReplaceRule?>()
    val selectStatus = arrayListOf<Boolean>()

    fun importSelect() {
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        // Take a group of "A". A rule in group "B" becomes "B,A" if isAddGroup is set and "A"
        // otherwise, and a rule with no group becomes "A". A null or blank group leaves every rule
        // unchanged. The rule objects are the ones held in allSources, so they are changed in
        // place.
        selected.forEach { rule ->
            group?.takeIf { it.isNotBlank() }?.let { rule.group = if (isAddGroup && !rule.group.isNullOrBlank()) "${rule.group},$it" else it }
        }
        appDb.replaceRuleDao.insert(*selected.toTypedArray())
    }

    fun importSource(text: String) {
        execute {
            val json = text.trim()
            when {
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<ReplaceRule>>(
                        json, object : TypeToken<List<ReplaceRule>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson<ReplaceRule>(json, ReplaceRule::class.java)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            allSources.forEach {
                // Rules are matched by id, so a stored rule with the same id is taken as the
                // existing copy.
                val local = appDb.replaceRuleDao.findById(it.id)
                checkSources.add(local)
                // Rules that are new or differ from their stored copy start checked, and identical
                // ones start unchecked. One new rule and one unchanged rule give [true, false].
                selectStatus.add(local == null || local != it)
            }
            countLiveData.postValue(allSources.size)
        }.onError {
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
