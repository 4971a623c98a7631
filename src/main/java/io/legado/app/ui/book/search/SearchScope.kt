package io.legado.app.ui.book.search

import androidx.lifecycle.MutableLiveData
import io.legado.app.help.config.AppConfig

/**
 * The scope a search runs in, saved in AppConfig.searchScope; stateLiveData carries each change (and no value before the first).
 */
class SearchScope(private var scope: String) {

    val stateLiveData = MutableLiveData<String>()

    fun update(scope: String, postValue: Boolean = true) {
        this.scope = scope
        if (postValue) stateLiveData.postValue(scope)
        AppConfig.searchScope = scope
    }

    override fun toString(): String = scope

}
