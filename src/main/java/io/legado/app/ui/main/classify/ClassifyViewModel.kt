package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.ClassifyModel

class ClassifyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Written by explore; the repository is a single BookApi client created with the view model.
     */
    val selectedClassify = MutableLiveData<ClassifyModel>()
    val repository = WtzwClient.createApi()
}
