/*
 * Runs a deferred action on two stored arguments, picked by type. Type 1 saves an audio book's
 * chapter list inside the view model's coroutine and, on success, runs a DialogOrAudioAction for
 * that book. Every other type opens a file picker limited to the given extensions.
 */
package io.legado.app.ui.association

import io.legado.app.data.entities.Book
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoViewModel
import io.legado.app.ui.book.info.audio.SaveChapterListAction
import io.legado.app.ui.book.info.audio.SaveChapterListSuccess
import io.legado.app.ui.file.FilePickerDialog
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.widget.dialog.LoadingDialog

class ThunkAction(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (type) {

            1 -> {
                val activity = first as AudioBookInfoActivity
                val book = second as Book
                val viewModel: AudioBookInfoViewModel = activity.viewModel
                val callback = DialogOrAudioAction(1, activity, book)
                // The save runs inside execute. SaveChapterListSuccess, which wraps the callback
                // invocation, runs only if that save succeeds.
                viewModel.execute(
                    block = { SaveChapterListAction(viewModel).invoke() },
                ).onSuccess { SaveChapterListSuccess { callback.invoke() }.invoke() }
            }

            else -> {
                // second must be an Array<String> of allowed extensions. The cast is unchecked, so
                // a wrong element type is not caught here.
                FilePickerDialog.show(
                    (first as HandleFileActivity).supportFragmentManager,
                    1,
                    allowExtensions = second as Array<String>
                )
            }
        }
        // Both branches return Unit, so callers get no value back.
        return Unit
    }
}
