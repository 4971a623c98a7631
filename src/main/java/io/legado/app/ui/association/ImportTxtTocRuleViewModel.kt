/*
 * Parses TXT table-of-contents rule JSON in the background, marks each rule for pre-selection
 * against the stored rules, and inserts the checked ones. allSources, checkSources and
 * selectStatus are filled together in one order, so an index into any of them refers to the same
 * rule.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.utils.GsonUtils

class ImportTxtTocRuleViewModel(application: Application) : BaseViewModel(application) {

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<TxtTocRule>()
    val checkSources = arrayListOf<TxtTocRule?>()
    val selectStatus = arrayListOf<Boolean>()

    /**
     * Inserts the checked rules, in list order, through txtTocRuleDao in one call. If none are
     * checked, the call gets an empty array.
     */
    fun importSelect() {
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        appDb.txtTocRuleDao.insert(*selected.toTypedArray())
    }

    fun importSource(text: String) {
        execute {
            val json = text.trim()
            when {
                // '[' parses a list and '{' parses a single rule. Other text throws the
                // wrong-format error, and onError posts it.
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<TxtTocRule>>(
                        json, object : TypeToken<List<TxtTocRule>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson<TxtTocRule>(json, TxtTocRuleTypeToken().type)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            allSources.forEach {
                // Rules match stored ones by id. A rule starts checked when that id is absent or
                // when the stored rule is not equal to it.
                val local = appDb.txtTocRuleDao.get(it.id)
                checkSources.add(local)
                selectStatus.add(local == null || local != it)
            }
            countLiveData.postValue(allSources.size)
        }.onError {
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
