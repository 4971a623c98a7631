/*
 * Handles a failed recommendation load by passing the error to ToastHelper and posting a fixed
 * failure message.
 */
package io.legado.app.ui.main.bookstore

import io.legado.app.utils.ToastHelper

class ExploreErrorHandler(
    private val viewModel: RecommendViewModel
) {

    suspend operator fun invoke(e: Throwable) {
        ToastHelper.dismissError(e)
        viewModel.toastMessage.postValue("获取数据失败！")
    }
}
