/*
 * Reports a failed table-of-contents load to the user as a short toast, prefixed with
 * LoadTocError.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.utils.ToastHelper

/** Invoked when loading the toc fails. */
internal class LoadTocErrorHandler(
    private val viewModel: AudioBookInfoViewModel
) {
    fun invoke(throwable: Throwable) {
        ToastHelper.showShortToast(viewModel.context, "LoadTocError:" + throwable.localizedMessage)
    }

}
