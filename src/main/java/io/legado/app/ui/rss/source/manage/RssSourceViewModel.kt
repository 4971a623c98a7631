/*
 * Holds the RSS source list and the group names drawn from it, and writes sources back to
 * rssSourceDao. loadSources posts both lists from a single read. del reloads after deleting, while
 * saveSources does not reload. addGroup merges new names into groupsData at once, and into each
 * selected source's comma-separated sourceGroup before saving.
 */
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
            // Example: groups "a,b", null and "b," give [a, b]; the empty part after the last
            // comma is filtered out and the repeated b is removed.
            groupsData.postValue(sources.flatMap { it.sourceGroup?.split(",").orEmpty() }.filter { it.isNotBlank() }.distinct())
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

    /** The sources chosen in the list (the screen's adapter selection). */
    var selection: () -> List<RssSource> = { emptyList() }

    /** The groups ("g1,g2" being two) go onto the chosen sources, after their groups, as the import's 追加分组 writes them. */
    fun addGroup(group: String) {
        // Example: "x,,y" gives [x, y], because blank parts are dropped.
        val added = group.split(",").filter { it.isNotBlank() }
        // Set through value, not postValue, so this call must run on the main thread; the dialog
        // sees the merged list at once.
        groupsData.value = (groupsData.value.orEmpty() + added).distinct()
        // onEach changes the selected objects in place. A source in group "a" becomes "a,x,y", and
        // one with no group becomes "x,y".
        val sources = selection().onEach { source ->
            source.sourceGroup = (source.sourceGroup?.split(",").orEmpty() + added)
                .filter { it.isNotBlank() }.distinct().joinToString(",")
        }
        saveSources(*sources.toTypedArray())
    }
}
