package io.legado.app.ui.main.classify.tingshu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.XMLYClassifyModel
import io.legado.app.ui.main.bookstore.XMLYManager
import app.network.WtzwClient

class TingClassifyViewModel(application: Application) : BaseViewModel(application) {
    val classifyModels = MutableLiveData<XMLYClassifyModel>()
    private val repository =
        WtzwClient.createApi()

    fun explore(tabType: String) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, only the last one is delivered.
        execute {
            classifyModels.postValue(XMLYManager.getClassifyModel(tabType))
        }
    }
}
