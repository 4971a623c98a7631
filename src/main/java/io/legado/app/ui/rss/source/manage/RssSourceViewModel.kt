package io.legado.app.ui.rss.source.manage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource

class RssSourceViewModel(application: Application) : BaseViewModel(application) {

    val sourcesData = MutableLiveData<List<RssSource>>()
    val groupsData = MutableLiveData<List<String>>()

    fun loadSources() {
        execute {
            val sources = appDb.rssSourceDao.all
            sourcesData.postValue(sources)
            groupsData.postValue(sources.mapNotNull { it.sourceGroup }.filter { it.isNotBlank() }.distinct())
        }
    }

    fun saveSources(vararg sources: RssSource) {
        execute { appDb.rssSourceDao.insert(*sources) }
    }

    fun del(vararg sources: RssSource) {
        execute {
            appDb.rssSourceDao.delete(*sources)
            loadSources()
        }
    }

    fun addGroup(group: String) {
        val groups = groupsData.value.orEmpty()
        if (!groups.contains(group)) groupsData.value = groups + group
    }
}
