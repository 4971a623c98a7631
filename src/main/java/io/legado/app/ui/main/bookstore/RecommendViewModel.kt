/*
 * Keeps the paging state for the recommend page and runs one explore step. ExploreCoroutine does
 * the work with this model, and any exception from it goes to ExploreErrorHandler instead of
 * propagating.
 */
package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate

/**
 * 主页> 书城Tab> 推荐页 VM: pages of books recommended to the user.
 */
class RecommendViewModel(application: Application) : BaseViewModel(application) {
    val api: ApiService = ApiService.Factory.create2()
    var page = 1
    var position = 0
    var bookChannel = ""
    /**
     * True until finishLoad is first called.
     */
    var firstLoad = true
    val todayData = MutableLiveData<TodayDelegate.TodayResult>()
    val books: LiveData<List<SearchBook>> = MutableLiveData()
    val toastMessage = MutableLiveData<String>()

    suspend fun explore() {
        try {
            ExploreCoroutine(this)()
        } catch (e: Exception) {
            ExploreErrorHandler(this)(e)
        }
    }

    fun finishLoad() {
        firstLoad = false
    }
}
