/*
 * Switches to Dispatchers.Main and runs ScanFolderDoneCoroutine there, because the progress bar it
 * changes is a view.
 */
package io.legado.app.ui.book.import_.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanFolderLaunchCoroutine(
    private val activity: ImportBookActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.Main, ScanFolderDoneCoroutine(activity))
    }

}
