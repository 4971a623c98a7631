/*
 * Fills the audio book info screen for one book: it publishes the book, starts a background cover
 * lookup, resolves the book's source, streams similar albums to the main thread, and then loads
 * the chapters.
 */
package io.legado.app.ui.book.info.audio

import androidx.lifecycle.viewModelScope
import app.network.XimalayaClient
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import kotlinx.coroutines.CoroutineScope
import mapper.SimilarAlbumsMapper
import observer.ObserveAlbumsObserver

/** Heavier variant with cover, source & chapter loading. */
internal class UpBookAction(
    private val viewModel: AudioBookInfoViewModel,
    private val book: Book
) {
    suspend fun invoke() {
        viewModel.bookLiveData.postValue(book)
        viewModel.execute { UpCoverByRuleAction(book, viewModel).invoke() }
        // A local book gets a null source instead of a lookup by origin.
        viewModel.bookSource = if (!BookHelp.isLocal(book)) {
            appDb.bookSourceDao.getBookSource(book.origin)
        } else null

        val albumId: String = book.getVariable("albumId")
        val headers: Map<String?, String?> = XimalayaClient.headers
        val similarAlbums = viewModel.repository
                .getSimilarAlbums(headers, albumId)
                .map(SimilarAlbumsMapper.INSTANCE)
        val observeAlbumsObserver = ObserveAlbumsObserver(viewModel)
        val scheduler: Scheduler = AndroidSchedulers.mainThread()
        val bufferSize: Int = Observable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // The similar-albums stream is observed on the main thread; false means an error is not
        // held back behind queued items, and bufferSize sets how many items are queued.
        val observeOn = ObservableObserveOn(similarAlbums, scheduler, false, bufferSize)
        observeOn.subscribe(observeAlbumsObserver)

        // Without a toc URL the book info must be loaded first; LoadBookInfoCoroutine runs in
        // viewModelScope and is given that same scope.
        if (book.tocUrl.isEmpty()) {
            val coroutineScope: CoroutineScope = viewModel.viewModelScope
            viewModel.execute(coroutineScope) { LoadBookInfoCoroutine(book, viewModel, coroutineScope, true).invoke(this) }
        } else {
            val chapterList = appDb.bookChapterDao.getChapterList(book.bookUrl)
            // Stored chapters are reused, and an empty stored list falls back to a fresh load.
            if (chapterList.isNotEmpty()) {
                viewModel.chaptersLiveData.postValue(chapterList)
            } else {
                viewModel.loadBookInfo(book, viewModel.viewModelScope)
            }
        }
    }

}
