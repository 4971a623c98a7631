/*
 * Reports a loading failure by logging its message and stack trace, showing a short toast and
 * posting true to refreshingLiveData.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.utils.ToastHelper
import io.legado.app.utils.AppLog

class InitDataErrorHandler (
    private val model: AudioBookInfoViewModel
) {

    suspend operator fun invoke(throwable: Throwable) {
        AppLog.logInfo(throwable.localizedMessage, throwable.stackTraceToString())
        ToastHelper.showShortToast(model.context, throwable.localizedMessage)
        model.refreshingLiveData.postValue(true)
    }
}
