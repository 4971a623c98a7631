/*
 * Holds the channel list and a loading flag as LiveData. init raises the flag inside execute, then
 * passes that block's receiver to another init overload.
 */
package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookStoreMode

class BookstoreTabViewModel(application: Application) : BaseViewModel(application) {
    val modes = MutableLiveData<List<BookStoreMode>>()
    val loading = MutableLiveData<Boolean>()

    // 在后台加载书城频道
    fun init() {
        execute {
            loading.postValue(true)
            init(this)
        }
    }

}
