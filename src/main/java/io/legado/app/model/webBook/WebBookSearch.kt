package io.legado.app.model.webBook

import app.network.ApiResult
import app.network.ApiService
import app.network.CookieInterceptor
import app.network.SearchBookDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.search.SearchScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Searches the app's service for books by keyword, one page a call: a new searchId starts at page
 * 1, the same searchId fetches the next page and adds it to the results so far.
 */
class WebBookSearch(private val scope: CoroutineScope, val callback: Callback) {

    private val gson = GsonBuilder()
        .registerTypeAdapter(SearchBook::class.java, SearchBookDeserializer())
        .create()
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(CookieInterceptor())
        .build()
    private var searchJob: Job? = null
    private var searchId = 0L
    private var searchPage = 0
    private var hasMore = true
    private val searchBooks = arrayListOf<SearchBook>()

    fun search(searchId: Long, key: String) {
        if (searchId != this.searchId) {
            this.searchId = searchId
            searchPage = 0
            hasMore = true
            searchBooks.clear()
        }
        if (!hasMore || searchJob?.isActive == true) return
        val page = searchPage + 1
        searchJob = scope.launch {
            callback.onSearchStart()
            try {
                val list = withContext(Dispatchers.IO) { fetch(key, page) }
                searchPage = page
                val books = list?.list.orEmpty().filterNotNull()
                hasMore = list != null && page < list.pages
                searchBooks.addAll(books)
                callback.onSearchSuccess(ArrayList(searchBooks))
                callback.onSearchFinish(searchBooks.isEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onSearchCancel(e)
            }
        }
    }

    private fun fetch(key: String, page: Int): ListResponse<SearchBook?>? {
        val body = gson.toJson(mapOf("keyword" to key, "pageNum" to page, "pageSize" to PAGE_SIZE))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(ApiService.Factory.baseUrl.trimEnd('/') + "/v1/api/book/search")
            .post(body)
            .build()
        val text = client.newCall(request).execute().use { it.body?.string().orEmpty() }
        val type = TypeToken.getParameterized(
            ApiResult::class.java,
            TypeToken.getParameterized(ListResponse::class.java, SearchBook::class.java).type
        ).type
        val result: ApiResult<ListResponse<SearchBook?>?> = gson.fromJson(text, type)
        if (result is ApiResult.Failure) throw IllegalStateException(result.msg)
        return result.data
    }

    fun cancel() {
        searchJob?.cancel()
    }

    interface Callback {
        fun getSearchScope(): SearchScope
        fun onSearchStart()
        fun onSearchSuccess(searchBooks: ArrayList<SearchBook>)
        fun onSearchFinish(isEmpty: Boolean)
        fun onSearchCancel(exception: Exception? = null)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
