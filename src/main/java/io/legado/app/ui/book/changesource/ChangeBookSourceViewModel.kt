/*
 * Searches for one book across sources. startSearch clears the results and runs a background task
 * that queries each matching source in turn. It keeps exact name matches, and author matches when
 * an author is given, and stores them both in searchBookDao and in memory. refresh publishes that
 * list filtered by screenKey and sorted by originOrder, and every change calls it. A
 * CopyOnWriteArrayList lets the search task change the list while calls from the dialog read or
 * change it.
 */
package io.legado.app.ui.book.changesource

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.model.webBook.WebBook
import java.util.concurrent.CopyOnWriteArrayList

/** Finds the book (same name and author) in every source, or the sources of AppConfig.searchGroup. */
class ChangeBookSourceViewModel(application: Application) : BaseViewModel(application) {

    var name: String = ""
    var author: String = ""
    val searchBooksLiveData = MutableLiveData<List<SearchBook>>()
    val isLoading = MutableLiveData(false)
    private val searchBooks = CopyOnWriteArrayList<SearchBook>()
    private var searchTask: Coroutine<*>? = null
    private var screenKey = ""

    fun initData(arguments: Bundle?) {
        arguments?.let {
            name = it.getString("name") ?: ""
            author = it.getString("author") ?: ""
        }
    }

    fun startOrStopSearch() {
        // Stopping posts false at once; the task's onFinally posts false again when it ends.
        if (searchTask?.isActive == true) {
            searchTask?.cancel()
            isLoading.postValue(false)
        } else {
            startSearch()
        }
    }

    private fun startSearch() {
        searchBooks.clear()
        refresh()
        isLoading.postValue(true)
        searchTask = execute {
            val group = AppConfig.searchGroup
            appDb.bookSourceDao.getAll()
                .filter { group.isEmpty() || it.bookSourceGroup?.split(",")?.any { g -> g.trim() == group } == true }
                .forEach { searchSource(it) }
        }.onFinally {
            isLoading.postValue(false)
        }
    }

    private fun searchSource(source: BookSource) {
        // A failing source gives an empty list, so one error does not end the loop over the rest.
        val found = kotlin.runCatching { WebBook.searchBookAwait(source, name) }.getOrDefault(emptyList())
            .filter { it.name == name && (author.isEmpty() || it.author == author) }
        // This source's earlier results are dropped before adding, so a repeated search replaces
        // them instead of duplicating them.
        searchBooks.removeAll { it.origin == source.bookSourceUrl }
        found.forEach { appDb.searchBookDao.insert(it) }
        searchBooks.addAll(found)
        refresh()
    }

    /** Searches the one source again, after it was edited. */
    fun refreshSource(url: String) {
        appDb.bookSourceDao.getBookSource(url)?.let { searchSource(it) }
    }

    /** Shows only the sources whose name holds [key]. */
    fun screen(key: String?) {
        screenKey = key.orEmpty()
        refresh()
    }

    fun refresh() {
        // An empty key matches every name, since contains("") is true.
        searchBooksLiveData.postValue(searchBooks.filter { it.originName.contains(screenKey) }.sortedBy { it.originOrder })
    }

    fun removeSource(origin: String) {
        searchBooks.removeAll { it.origin == origin }
        refresh()
    }

    override fun onCleared() {
        super.onCleared()
        searchTask?.cancel()
    }
}
