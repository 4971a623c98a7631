/*
 * Holds one tab's ranking model, which may be null. loadTabs runs RankingSubTabFetchCoroutine for
 * a tab type through BaseViewModel's execute, passing this view model.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.RankingModel

class RankingSubTabViewModel(application: Application) : BaseViewModel(application) {
    val repository = WtzwClient.createApi()
    val rankingModel = MutableLiveData<RankingModel?>()

    fun loadTabs(tabType: String) {
        execute {
            RankingSubTabFetchCoroutine(tabType, this@RankingSubTabViewModel).run()
        }
    }
}
