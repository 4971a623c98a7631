package io.legado.app.ui.book.explore

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.errorMessage

class ExploreShowViewModel(application: Application) : BaseViewModel(application) {

    val booksData = MutableLiveData<List<SearchBook>>()
    val errorLiveData = MutableLiveData<String>()
    private var bookSource: BookSource? = null
    private var exploreUrl: String? = null
    private var page = 1

    fun initData(intent: Intent) {
        execute {
            exploreUrl = intent.getStringExtra("exploreUrl")
            bookSource = intent.getStringExtra("sourceUrl")?.let { appDb.bookSourceDao.getBookSource(it) }
            explore()
        }
    }

    fun explore() {
        val source = bookSource ?: return
        val url = exploreUrl ?: return
        WebBook.exploreBook(viewModelScope, source, url, page)
            .onSuccess { searchBooks ->
                booksData.postValue(searchBooks)
                appDb.searchBookDao.insert(*searchBooks.toTypedArray())
                page++
            }.onError {
                errorLiveData.postValue(it.errorMessage())
            }
    }
}
