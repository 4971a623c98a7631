/*
 * Exposes the payment backend and two public IP-lookup services as suspend calls that each return
 * an ApiResult instead of throwing. Every call first builds a fresh OkHttp client and Retrofit
 * service through the api getter, so the base URL from the network factory is read at call time. A
 * lenient Gson converter parses the responses, and safeCall turns any exception into a Failure.
 */
package io.legado.app.pay.paypal

import app.network.CookieInterceptor
import com.google.gson.GsonBuilder
import io.legado.app.pay.paypal.serialization.ApiDb
import io.legado.app.pay.paypal.serialization.CaptureResponse
import io.legado.app.pay.paypal.serialization.CreateResponse
import io.legado.app.pay.paypal.serialization.InitConfig
import io.legado.app.pay.paypal.serialization.IpInfo
import io.legado.app.pay.paypal.serialization.OrderRequestBody
import io.legado.app.pay.paypal.serialization.ProductList
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

object ServerAPI {

    // built on each use, so it reads the current base URL setting
    private val api: ApiService
        get() {
            // Timeouts are 30 s to connect, 60 s to read and 90 s to write, and every request
            // passes through CookieInterceptor.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(CookieInterceptor())
                .build()

            // Retrofit rejects a base URL that does not end in a slash, so that setting must keep
            // one.
            return Retrofit.Builder()
                .baseUrl(app.network.ApiService.Factory.baseUrl)
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().setLenient().create())
                )
                .client(client)
                .build()
                .create(ApiService::class.java)
        }


    interface ApiService {
        @Headers("Content-Type: application/json; charset=utf-8")
        @POST("v1/api/order/paypal/create/order")
        suspend fun createPaypalOrder(
            @Body params: OrderRequestBody
        ): CreateResponse

        @Headers("Content-Type: application/json; charset=utf-8")
        @GET("v1/api/config/get/init-ct-v1")
        suspend fun initConfig(): InitConfig

        @Headers("Content-Type: application/json; charset=utf-8")
        @GET
        suspend fun ipInfo(@Url url: String): IpInfo

        @Headers("Content-Type: application/json; charset=utf-8")
        @POST("v1/api/order/paypal/captureOrder/{orderId}")
        suspend fun paypalCaptureOrder(
            @Path("orderId") orderId: String,
        ): CaptureResponse

        @Headers("Content-Type: application/json; charset=utf-8")
        @GET("v1/api/config/get/v1productlist")
        suspend fun paypalProductList(): ProductList

        @Headers("Content-Type: application/json; charset=utf-8")
        @GET
        suspend fun apiDb(@Url url: String): ApiDb
    }

    /**
     * The system property dbip.url overrides the default lookup address, and ipinfo.url works the
     * same way below.
     */
    suspend fun apiDb() = safeCall { api.apiDb(System.getProperty("dbip.url", "https://api.db-ip.com/v2/free/self")) }
    suspend fun initConfig() = safeCall { api.initConfig() }

    suspend fun ipInfo() = safeCall { api.ipInfo(System.getProperty("ipinfo.url", "https://ipinfo.io/json")) }

    suspend fun paypalCaptureOrder(orderId: String) = safeCall { api.paypalCaptureOrder(orderId) }

    suspend fun paypalProductList() = safeCall { api.paypalProductList() }

    suspend fun paypalCreateOrder(params: OrderRequestBody) = safeCall { api.createPaypalOrder(params) }


    suspend fun <T> safeCall(
        block: suspend () -> T,
    ): ApiResult<T> = try {
        ApiResult.Success(block())
    } catch (e: Exception) {
        // Errors that are not HTTP errors keep only the exception message, and code and errorBody
        // stay null.
        var message = e.message
        var code: Int? = null
        var errorBody: String? = null

        if (e is HttpException) {
            code = e.code()
            message = e.message
            // A 404, for example, yields Failure(message, 404, body text); a missing response or
            // body leaves errorBody null.
            errorBody = e.response()?.errorBody()?.string()
        }

        ApiResult.Failure(message, code, errorBody)
    }
}
