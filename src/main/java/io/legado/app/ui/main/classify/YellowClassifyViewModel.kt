/*
 * Holds the LiveData that carries the loaded YellowBlock list and the API object the fragment
 * calls to fetch it.
 */
package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.YellowBlock
import app.network.WtzwClient

class YellowClassifyViewModel(application: Application) : BaseViewModel(application) {

    val blocks = MutableLiveData<List<YellowBlock>>()
    val repository = WtzwClient.createApi()


}
