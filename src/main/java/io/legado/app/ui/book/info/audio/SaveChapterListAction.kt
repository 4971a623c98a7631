/*
 * Writes the view model's current chapter list into the chapter table in one bulk insert.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter

/** Persists the currently loaded chapter list. */
internal class SaveChapterListAction(private val viewModel: AudioBookInfoViewModel) {

    fun invoke() {
        // Does nothing if no list has been posted yet.
        val chapters = viewModel.chaptersLiveData.value ?: return
        appDb.bookChapterDao
                .insert(*chapters.toTypedArray<BookChapter>())
    }

}
