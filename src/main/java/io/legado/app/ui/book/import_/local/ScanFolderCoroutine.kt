/*
 * Starts a view model folder scan from lastDoc, with ScanFolderLaunchCoroutine passed as the
 * callback.
 */
package io.legado.app.ui.book.import_.local

import io.legado.app.utils.FontItem
import kotlinx.coroutines.CoroutineScope

class ScanFolderCoroutine(
    private val activity: ImportBookActivity,
    private val lastDoc: FontItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        p1.run {
            activity.viewModel.run {
                // Counts path segments: /a/b splits into "", a and b, giving 3; a null path gives
                // 0.
                baseFolderPathCount = lastDoc.uri.path?.split("/")?.size ?: 0
                scanDoc(lastDoc, true, ScanFolderLaunchCoroutine(activity))
            }

        }
    }
}
