/*
 * Declares the backend's HTTP endpoints as suspending Retrofit calls and builds a client for them.
 * Factory.create2 assembles a lenient Gson that sends every SearchBook through
 * SearchBookDeserializer, an OkHttp client with fixed timeouts and CookieInterceptor, and a
 * Retrofit instance rooted at baseUrl. Retrofit then generates the implementation of this
 * interface. Every call sends a JSON content type and returns an ApiResult with a nullable
 * payload, so callers must handle a null data field. Callers build request bodies themselves as
 * ready-made RequestBody objects.
 */
package app.network

import com.google.gson.GsonBuilder
import io.legado.app.data.entities.GooglePurchaseProduct
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.UserInfo
import io.legado.app.data.entities.VipInfo
import io.legado.app.data.entities.YellowClassifyModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.Objects
import java.util.concurrent.TimeUnit

interface ApiService {

    /**
     * The response payload is untyped (Any?), so callers get no parsed data back from this report.
     */
    @POST("v1/api/order/reportOnly")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun reportOnly(
        @Body params: RequestBody
    ): ApiResult<Any?>

    /**
     * Returns the UserInfo payload only. The Authorization value the server sets in its response
     * cookies is captured by CookieInterceptor, not by this method.
     */
    @POST("v2/api/user/google/registerOrLogin")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun registerOrLogin(
        @Body params: RequestBody
    ): ApiResult<UserInfo?>

    /**
     * A GET with no body. The caller's identity comes only from the Authorization header that
     * CookieInterceptor adds to every request.
     */
    @GET("v1/api/user/logout")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun logout(): ApiResult<Any?>

    /**
     * 订单列表
     */
    @POST("v1/api/order/list")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun listOrders(): ApiResult<List<GooglePurchaseProduct>?>

    /**
     * 获取全部三俗分类标签
     */
    @POST("v1/api/book/pornographic/all/tag")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun listPornographicTags(
        @Body params: RequestBody
    ): ApiResult<YellowClassifyModel?>

    /**
     * 获取作者全部书籍
     */
    @POST("v1/api/book/author/book")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun listAuthorBooks(
        @Body params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    /**
     * Follows the same pattern as logout: a bodiless GET that relies on the intercepted
     * Authorization header.
     */
    @GET("v2/api/user/vip/info")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun getVipInfo(): ApiResult<VipInfo?>

    /**
     * 添加历史记录
     */
    @POST("v1/api/bookshelf/add/history")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun addBookshelfHistory(
        @Body params: RequestBody
    ): ApiResult<String?>

    /**
     * 猜你喜欢
     */
    @POST("v1/api/book/bookId/recommend")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun recommendByBook(
        @Body params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    /**
     * 猜你喜欢
     */
    @POST("v1/api/book/user/recommend")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun recommendByUser(
        @Body params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    /**
     * 三俗书籍
     */
    @POST("v1/api/book/pornographic/all/by/tag")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun listPornographicBooksByTag(
        @Body params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    @POST("v1/api/order/reportAndConsume")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun reportAndConsume(
        @Body params: RequestBody
    ): ApiResult<Any?>

    @POST("v1/api/feedback/add")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun addFeedback(
        @Body params: RequestBody
    ): ApiResult<String?>

    @POST("v1/api/facebook/event")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun reportFacebookEvent(
        @Body params: RequestBody
    ): ApiResult<String?>

    /**
     * 一个工厂对象，用于创建 ApiService 对象
     */
    object Factory {

        /** The service's address; the system property "app.api.url" points it elsewhere. */
        val baseUrl: String
            get() = System.getProperty("app.api.url", "http://203.0.113.10:8080")

        /**
         * 创建 ApiService 对象
         */
        fun create2(): ApiService {
            // setLenient accepts loosely formed JSON, and serializeNulls keeps null fields in
            // anything this Gson serializes. The SearchBook adapter replaces Gson's reflective
            // mapping for that type.
            val gson = GsonBuilder()
                .setLenient()
                .serializeNulls()
                .registerTypeAdapter(SearchBook::class.java, SearchBookDeserializer())
                .create()
            // Connect, read and write timeouts are 30, 60 and 90 seconds. CookieInterceptor runs
            // as an application interceptor on every call made through this client.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(CookieInterceptor())
                .build()
            // 创建一个 Retrofit 对象
            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            // Responses are decoded with the Gson built above, so SearchBook items nested in
            // ListResponse go through SearchBookDeserializer.
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            Objects.requireNonNull(okHttpClient, "client == null")
            // The OkHttpClient becomes the factory for each call, so its timeouts and interceptor
            // apply to every endpoint.
            builder.callFactory(okHttpClient)
            // Each create2 call builds a fresh Gson, client and Retrofit. create then returns a
            // proxy that turns each annotated method into an HTTP call.
            val retrofit = builder.build()

            // 创建一个 ApiService 对象
            return retrofit.create(ApiService::class.java)
        }
    }
}
