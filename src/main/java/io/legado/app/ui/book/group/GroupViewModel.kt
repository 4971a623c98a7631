package io.legado.app.ui.book.group

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup

class GroupViewModel(application: Application) : BaseViewModel(application) {

    val groupsLiveData = MutableLiveData<List<BookGroup>>()

    /** Posts the groups, and again whenever they change. */
    fun loadGroups() {
        execute {
            appDb.bookGroupDao.flowAll().collect { groupsLiveData.postValue(it) }
        }
    }
}
