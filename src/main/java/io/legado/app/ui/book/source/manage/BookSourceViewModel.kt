/*
 * Keeps the list of source group names in groupsData, derived from all stored sources, and
 * rewrites the groups stored on sources. Each change writes the changed sources back and then
 * posts the recomputed list, which GroupManageDialog shows.
 */
package io.legado.app.ui.book.source.manage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb

class BookSourceViewModel(application: Application) : BaseViewModel(application) {

    val groupsData = MutableLiveData<List<String>>()

    fun loadGroups() {
        execute { groupsData.postValue(sourceGroups()) }
    }

    /**
     * For example, "a,b" and "b,,c" give a, b and c, in first-seen order.
     */
    private fun sourceGroups(): List<String> = appDb.bookSourceDao.getAll()
        .flatMap { it.bookSourceGroup?.split(",").orEmpty() }
        .filter { it.isNotBlank() }
        .distinct()

    /** The sources that have no group take [group]. */
    fun addGroup(group: String) {
        // An empty name changes nothing.
        if (group.isEmpty()) return
        execute {
            // Only sources whose group is null or blank are changed. Sources that already have a
            // group keep it.
            val sources = appDb.bookSourceDao.getAll().filter { it.bookSourceGroup.isNullOrBlank() }
            appDb.bookSourceDao.insert(*sources.map { it.copy(bookSourceGroup = group) }.toTypedArray())
            groupsData.postValue(sourceGroups())
        }
    }

    /** Every source of [oldGroup] takes [newGroup] in its place; a null [newGroup] removes the group. */
    fun updateGroup(oldGroup: String, newGroup: String?) {
        // Only sources that list oldGroup exactly are rewritten. For example, a group "ab" does
        // not match "a".
        val sources = appDb.bookSourceDao.getAll().mapNotNull { source ->
            val groups = source.bookSourceGroup?.split(",") ?: return@mapNotNull null
            if (!groups.contains(oldGroup)) return@mapNotNull null
            // For example, "a,b,a" with a replaced by c gives "c,b". "a" with a null newGroup
            // gives an empty string, which is stored as null.
            val newGroups = groups.mapNotNull { if (it == oldGroup) newGroup else it }.distinct()
            source.copy(bookSourceGroup = newGroups.joinToString(",").ifEmpty { null })
        }
        appDb.bookSourceDao.insert(*sources.toTypedArray())
        groupsData.postValue(sourceGroups())
    }
}
