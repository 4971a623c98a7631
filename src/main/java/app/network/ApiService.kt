package app.network

import app.network.ApiResult
import com.google.gson.GsonBuilder
import dm.a_2
import dm.f
import dm.k
import dm.o
import io.legado.app.data.entities.GooglePurchaseProduct
import io.legado.app.data.entities.ListResponse
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.UserInfo
import io.legado.app.data.entities.VipInfo
import io.legado.app.data.entities.YellowClassifyModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import java.util.Objects
import java.util.concurrent.TimeUnit

interface ApiService {

    @o("v1/api/order/reportOnly")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun reportOnly(
        @a_2 params: RequestBody
    ): ApiResult<Any?>

    @o("v2/api/user/google/registerOrLogin")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun registerOrLogin(
        @a_2 params: RequestBody
    ): ApiResult<UserInfo?>

    @f("v1/api/user/logout")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun logout(): ApiResult<Any?>

    /**
     * 订单列表
     */
    @o("v1/api/order/list")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun listOrders(): ApiResult<List<GooglePurchaseProduct>?>

    /**
     * 获取全部三俗分类标签
     */
    @o("v1/api/book/pornographic/all/tag")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun listPornographicTags(
        @a_2 params: RequestBody
    ): ApiResult<YellowClassifyModel?>

    /**
     * 获取作者全部书籍
     */
    @o("v1/api/book/author/book")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun listAuthorBooks(
        @a_2 params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    @f("v2/api/user/vip/info")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun getVipInfo(): ApiResult<VipInfo?>

    /**
     * 添加历史记录
     */
    @o("v1/api/bookshelf/add/history")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun addBookshelfHistory(
        @a_2 params: RequestBody
    ): ApiResult<String?>

    /**
     * 猜你喜欢
     */
    @o("v1/api/book/bookId/recommend")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun recommendByBook(
        @a_2 params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    /**
     * 猜你喜欢
     */
    @o("v1/api/book/user/recommend")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun recommendByUser(
        @a_2 params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    /**
     * 三俗书籍
     */
    @o("v1/api/book/pornographic/all/by/tag")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun listPornographicBooksByTag(
        @a_2 params: RequestBody
    ): ApiResult<ListResponse<SearchBook>?>

    @o("v1/api/order/reportAndConsume")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun reportAndConsume(
        @a_2 params: RequestBody
    ): ApiResult<Any?>

    @o("v1/api/feedback/add")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun addFeedback(
        @a_2 params: RequestBody
    ): ApiResult<String?>

    @o("v1/api/facebook/event")
    @k("Content-Type: application/json; charset=utf-8")
    suspend fun reportFacebookEvent(
        @a_2 params: RequestBody
    ): ApiResult<String?>

    /**
     * 一个工厂对象，用于创建 ApiService 对象
     */
    object Factory {

        /**
         * 创建 ApiService 对象
         */
        fun create2(): ApiService {
            val gson = GsonBuilder()
                .e()
                .c()
                .d(SearchBook::class.java, SearchBookDeserializer())
                .create()
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(CookieInterceptor())
                .build()
            // 创建一个 Retrofit 对象
            val builder = Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8080")
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            builder.a(cm.a_2(gson))
            Objects.requireNonNull(okHttpClient, "client == null")
            builder.callFactory = okHttpClient
            val retrofit = builder.build()

            // 创建一个 ApiService 对象
            return retrofit.create(ApiService::class.java)
        }
    }
}
