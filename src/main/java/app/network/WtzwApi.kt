/*
 * Retrofit declarations for the book API, where each endpoint takes headers and a query map built
 * by the caller. Category and ranking each have two forms on the same path: a suspend call that
 * returns ApiResult directly and an RxJava Observable.
 */
package app.network

import io.legado.app.data.entities.BookStoreTagResultModel
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.data.entities.RankingModel
import io.legado.app.data.entities.YellowBlock
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

/**
 * The book API. Category, ranking and tag-book requests carry a "sign" (see WtzwClient).
 */
interface WtzwApi {

    /**
     * A suspend call, so a failed request is thrown to the calling coroutine.
     */
    @GET("api/v1/category/list")
    suspend fun getClassify(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResult<ClassifyModel>

    /**
     * The same request as getClassify, delivered through an Observable.
     */
    @GET("api/v1/category/list")
    fun getCategories(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Observable<ApiResult<ClassifyModel>>

    @GET("api/v1/rank/list")
    suspend fun getLeaderBoard(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResult<RankingModel>

    @GET("api/v1/rank/list")
    fun getRanking(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Observable<ApiResult<RankingModel>>

    /**
     * Unlike the other signed calls, the reply is parsed straight into BookStoreTagResultModel and
     * is not wrapped in ApiResult.
     */
    @GET("api/v1/tag/books")
    fun getTagBooks(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Observable<BookStoreTagResultModel>

    /**
     * Sends no headers or query and is parsed as a plain list.
     */
    @GET("api/v1/yellow/tags")
    suspend fun yellowTagList(): List<YellowBlock>
}
