package io.legado.app.ui.association

import io.legado.app.R
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.file.HandleFileContract

/** Fills the file picker's launch parameters for [target]; [kind] picks the screen. */
class LaunchConfigDispatcher(
    val target: Any?,
    val kind: Int
) : (HandleFileContract.HandleFileParam) -> Unit {

    override fun invoke(param: HandleFileContract.HandleFileParam) {
        when (kind) {
            5 -> {
                // A remote book is saved into the picked folder, which becomes the import folder.
                param.title = (target as RemoteBookActivity).getString(R.string.select_book_folder)
                param.mode = HandleFileContract.DIR
            }
        }
    }
}
