package io.legado.app.ui.association

import kotlinx.coroutines.CoroutineScope

/**
 * Finally step of an import: runs [onFinish] on the callback's context.
 */
class ImportResultBlock(val onFinish: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onFinish()
    }
}
