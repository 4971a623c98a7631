/*
 * Holds the result LiveData, the next page number and the tag id used by YellowResultFragment's
 * paging.
 */
package io.legado.app.ui.book.yellow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook
import app.network.ApiService

class YellowResultViewModel(application: Application) : BaseViewModel(application) {
    val searchResults = MutableLiveData<List<SearchBook>>()
    /**
     * This is the next pageNum to request. It starts at 1, and the fragment raises it after each
     * successful page.
     */
    var page = 1
    var categoryId = "559"
    val repository = ApiService.Factory.create2()
}
