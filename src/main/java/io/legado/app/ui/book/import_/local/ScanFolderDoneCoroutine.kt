/*
 * Stops the activity's refreshProgressBar auto-loading; ScanFolderLaunchCoroutine runs it on the
 * main dispatcher.
 */
package io.legado.app.ui.book.import_.local

import kotlinx.coroutines.CoroutineScope

class ScanFolderDoneCoroutine(
    private val activity: ImportBookActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        p1.run {
            activity.binding.refreshProgressBar.isAutoLoading = false
        }
    }

}
