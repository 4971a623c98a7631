/*
 * Looks up a cover by rule only for books that have neither a cover nor a custom cover, and then
 * publishes the cover it finds.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.Book
import io.legado.app.model.BookCover

/** Updates cover by custom rule if needed. */
internal class UpCoverByRuleAction(
    private val book: Book,
    private val viewModel: AudioBookInfoViewModel
) {
    suspend fun invoke() {
        if (!book.coverUrl.isNullOrBlank()) return
        if (!book.customCoverUrl.isNullOrBlank()) return
        val customCover = BookCover.searchCover(book)
        if (customCover != null) {
            book.customCoverUrl = customCover
            viewModel.bookLiveData.postValue(book)
            // The change is saved only while isLoading is true; otherwise it stays in memory.
            if (viewModel.isLoading) viewModel.saveBookThen(book, null)
        }
    }

}
