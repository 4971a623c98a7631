/*
 * Holds the audio screen's LiveData and loads the book to play. loadBook looks up the URL among
 * stored books first and then among search results. It passes the book to the player and posts the
 * book, its name and the current chapter title for the screen to observe.
 */
package io.legado.app.ui.book.audio

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.AppModelHolder

class NewAudioPlayViewModel(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<Book>()
    val loadingState = MutableLiveData<Boolean>()
    val chapterState = MutableLiveData<String>()
    val resNameState = MutableLiveData<String>()
    val finishState = MutableLiveData<Boolean>()

    /** Loads the book named by the `bookUrl` extra into [player]; with no such book the screen closes. */
    fun loadBook(intent: Intent, player: AppModelHolder) {
        loadingState.postValue(true)
        val bookUrl = intent.getStringExtra("bookUrl") ?: ""
        val book = appDb.bookDao.getBook(bookUrl)
            ?: appDb.searchBookDao.getSearchBook(bookUrl)?.toBook()
        if (book == null) {
            loadingState.postValue(false)
            finishState.postValue(true)
            // The throw comes after finishState is posted and stops the method before the player
            // is touched, so callers must expect NoSuchElementException.
            throw NoSuchElementException(bookUrl)
        }
        player.upData(book)
        bookData.postValue(book)
        resNameState.postValue(book.name)
        player.durChapter?.let { chapterState.postValue(it.title) }
        loadingState.postValue(false)
    }

    /**
     * success runs only if addToBookshelf finishes without throwing.
     */
    fun addBookToShelf(success: () -> Unit) {
        execute {
            AppModelHolder.addToBookshelf()
        }.onSuccess {
            success.invoke()
        }
    }
}
