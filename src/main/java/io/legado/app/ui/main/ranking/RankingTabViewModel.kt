/*
 * Holds the ranking tab list as LiveData and starts loading it in the background through
 * RankingTabFetchCoroutine, which receives this view model.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel

class RankingTabViewModel(application: Application) : BaseViewModel(application) {

    val tabs = MutableLiveData<List<GenderItem>>()

    fun rankingTabs() {
        execute {
            RankingTabFetchCoroutine(this@RankingTabViewModel).run()
        }
    }
}
