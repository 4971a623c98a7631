/*
 * Handles a failed explore request by passing the error to ToastHelper.dismissError and posting a
 * generic failure message.
 */
package io.legado.app.ui.main.bookstore

import io.legado.app.utils.ToastHelper

internal fun BookstoreViewModel.onExploreError(error: Throwable) {
    ToastHelper.dismissError(error)
    errorMsg.postValue("获取数据失败！")
}
