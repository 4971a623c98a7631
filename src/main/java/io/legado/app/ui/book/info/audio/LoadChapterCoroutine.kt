/*
 * Loads a book's table of contents and stores it: local books are parsed by LocalBook, and remote
 * ones are fetched through WebBook with the view model's book source. The resulting list replaces
 * the book's stored chapters and is posted to chaptersLiveData. An empty list is posted on failure
 * or when no source is set.
 */
package io.legado.app.ui.book.info.audio

import android.util.Log
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookDataUpdater
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.isCurrentBook
import io.legado.app.model.AppModelHolder
import io.legado.app.model.localBook.LocalBook
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import io.legado.app.utils.AppLog

class LoadChapterCoroutine (
    private val book: Book,
   private val model: AudioBookInfoViewModel
    ) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (BookHelp.isLocal(book)) {
            val toc = LocalBook.getChapterList(book)
            appDb.bookDao.update(book)
            appDb.bookChapterDao.delByBook(book.bookUrl)
            appDb.bookChapterDao.insert(*toc.toTypedArray())
            model.chaptersLiveData.postValue(toc)
        } else {
            model.bookSource?.let { bookSource ->
                val oldBook = book.copy()
                WebBook.getChapterList(coroutineScope, bookSource, book)
                    .onSuccess(IO) { cList ->
                        val dbBook = appDb.bookDao.getBook(book.name, book.author)
                        // only persist when the stored book is still the one the list was fetched for
                        if (dbBook?.bookUrl == oldBook.bookUrl) {
                            // The same URL means the row is updated in place; a changed URL
                            // inserts a new row and moves related data from the old book through
                            // replaceBook.
                            if (oldBook.bookUrl == book.bookUrl) {
                                appDb.bookDao.update(book)
                            } else {
                                appDb.bookDao.insert(book)
                                BookDataUpdater.replaceBook(oldBook, book)
                            }
                            // Chapters are deleted under the old URL so none are left behind when
                            // the URL changed.
                            appDb.bookChapterDao.delByBook(oldBook.bookUrl)
                            appDb.bookChapterDao.insert(*cList.toTypedArray())
                            // Keeps the shared current book and its chapter count in step when
                            // this is the book now open.
                            if (book.isCurrentBook(AppModelHolder.book)) {
                                AppModelHolder.book = book
                                AppModelHolder.totalChapterNum = book.totalChapterNum
                            }
                        }
                        // Posted even when nothing was persisted.
                        model.chaptersLiveData.postValue(cList)
                    }
                    .onError {
                        model.chaptersLiveData.postValue( emptyList())
                        AppLog.logInfo("获取目录失败\n${it.localizedMessage}", it.stackTraceToString())
                        ToastHelper.showResToast(R.string.error_get_chapter_list,model.context)
                        model.refreshingLiveData.postValue(true)
                    }
            } ?: let {
                model.chaptersLiveData.postValue(emptyList())
                ToastHelper.showResToast(R.string.error_no_source,model.context)
                model.refreshingLiveData.postValue(true)
                Log.d(model.tag, "没有找到对应书源")
            }
        }
    }
}
