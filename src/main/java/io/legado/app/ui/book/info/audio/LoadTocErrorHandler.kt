package io.legado.app.ui.book.info.audio

/** Invoked when loading the toc fails. */
internal class LoadTocErrorHandler(
    private val viewModel: AudioBookInfoViewModel
) {
    /**
     * localizedMessage may be null; it is passed on unchanged after the "LoadTocError:" label.
     */
    fun invoke(throwable: Throwable) {
        androidx.concurrent.futures.a_2.g(viewModel.context, 0, "LoadTocError:", throwable.localizedMessage)
    }

}
