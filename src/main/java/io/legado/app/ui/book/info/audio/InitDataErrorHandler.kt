package io.legado.app.ui.book.info.audio

import android.widget.Toast
import io.legado.app.utils.ToastHelper
import logging.AppLog

class InitDataErrorHandler (
    private val model: AudioBookInfoViewModel
) {

    /**
     * Every failure is logged and toasted, and refreshingLiveData gets true.
     */
    suspend operator fun invoke(throwable: Throwable) {
        AppLog.put(throwable.localizedMessage, throwable)
        ToastHelper.showToast(model.context,throwable.localizedMessage, Toast.LENGTH_SHORT)
        model.refreshingLiveData.postValue(true)
    }
}
