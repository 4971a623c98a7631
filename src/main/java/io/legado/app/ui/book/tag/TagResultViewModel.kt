/*
 * Fetches pages of a category's books from WtzwClient's API with a signed query. page is the next
 * page to request and moves on only after a success. filters add to the query. Results go out
 * through tagResult and books, and errors through errorMsg.
 */
package io.legado.app.ui.book.tag

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagResultModel
import io.legado.app.utils.DigestHelper

class TagResultViewModel(application: Application) : BaseViewModel(application) {

    var categoryId = ""
    var page = 1
    val filters = linkedMapOf<String, String>()
    val tagResult = MutableLiveData<TagResultModel>()
    val books = MutableLiveData<List<SearchBook>>()
    val errorMsg = MutableLiveData<String>()

    fun loadBooks() {
        execute {
            val params = linkedMapOf(
                "category_id" to categoryId,
                "page" to page.toString(),
                "page_size" to "10",
            )
            // Filters are added after the fixed keys, so a filter with the same key replaces that
            // key's value.
            params.putAll(filters)
            // The signature is computed over all the parameters so far and then added last, so it
            // is not part of what it signs.
            params["sign"] = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SECRET")
            // blockingFirst waits for the response inside execute.
            WtzwClient.createApi().getTagBooks(WtzwClient.headers, params).blockingFirst().data
        }.onSuccess { model ->
            tagResult.value = model
            books.value = model.books.map { book -> book.toSearchBook().apply { putVariable("subTitle", book.sub_title) } }
            page++
        }.onError {
            // page is not advanced on an error, so the next load asks for the same page again.
            errorMsg.value = it.localizedMessage
        }
    }
}
