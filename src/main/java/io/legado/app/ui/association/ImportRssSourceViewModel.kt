/*
 * Parses RSS source JSON on a background task, picks which entries start checked by comparing them
 * with stored sources, and later saves the chosen ones. allSources, checkSources and selectStatus
 * grow together, one entry per parsed source in the same order. importSelect relies on that shared
 * index.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.utils.GsonUtils

class ImportRssSourceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only importSelect reads these. When groupName is not blank, isAddGroup decides whether the
     * name is appended to an existing group or replaces it.
     */
    var isAddGroup = false
    var groupName: String? = null

    val errorLiveData = MutableLiveData<String>()
    val countLiveData = MutableLiveData<Int>()

    val allSources = arrayListOf<RssSource>()
    val checkSources = arrayListOf<RssSource?>()
    val selectStatus = arrayListOf<Boolean>()

    fun importSelect() {
        val selected = allSources.filterIndexed { index, _ -> selectStatus[index] }
        // For example, group "news" with isAddGroup true and existing group "tech" gives
        // "tech,news". With no existing group, or with isAddGroup false, the group becomes "news".
        // A null or blank groupName leaves every group unchanged.
        selected.forEach { source ->
            groupName?.takeIf { it.isNotBlank() }?.let { source.sourceGroup = if (isAddGroup && !source.sourceGroup.isNullOrBlank()) "${source.sourceGroup},$it" else it }
        }
        appDb.rssSourceDao.insert(*selected.toTypedArray())
    }

    fun importSource(text: String) {
        execute {
            val json = text.trim()
            when {
                // The first non-blank character decides the form: '[' means a list and '{' means
                // one source. Any other text throws, and onError passes the message to
                // errorLiveData.
                json.startsWith("[") -> allSources.addAll(
                    GsonUtils.gson.fromJson<List<RssSource>>(
                        json, object : TypeToken<List<RssSource>>() {}.type
                    )
                )
                json.startsWith("{") -> allSources.add(
                    GsonUtils.gson.fromJson<RssSource>(json, RssSourceTypeToken().type)
                )
                else -> throw IllegalArgumentException(context.getString(R.string.wrong_format))
            }
            allSources.forEach {
                val local = appDb.rssSourceDao.getByKey(it.sourceUrl)
                checkSources.add(local)
                // A source starts checked when no stored source has its sourceUrl, or when the
                // stored one is not equal to it. An identical stored copy starts unchecked.
                selectStatus.add(local == null || local != it)
            }
            countLiveData.postValue(allSources.size)
        }.onError {
            errorLiveData.postValue(it.localizedMessage ?: it.toString())
        }
    }

}
