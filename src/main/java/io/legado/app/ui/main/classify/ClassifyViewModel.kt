package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.ClassifyModel

class ClassifyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Nothing in this class writes selectedClassify. The repository is a single BookApi client
     * created with the view model.
     */
    val selectedClassify = MutableLiveData<ClassifyModel>()
    private val repository = WtzwClient.createApi()
}
