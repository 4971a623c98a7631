package io.legado.app.ui.book.info.audio

/** Invoked after the chapter list has been saved. */
internal class SaveChapterListSuccess(private val success: (() -> Unit)?) {
    fun invoke() {
        // A null callback makes this a no-op.
        success?.invoke()
    }

}
