package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WtzwClient {

    /** The book API's address; the system property "book.api.url" points it elsewhere. */
    val baseUrl: String
        get() = System.getProperty("book.api.url", "https://api-bc.wtzw.com").trimEnd('/')

    val headers = mapOf(
        "platform" to "android",
        "app-version" to "1.0",
    )

    fun createApi(): WtzwApi {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
            .create(WtzwApi::class.java)
    }

    /**
     * "k1=v1&k2=v2..." in the map's order: the text the callers append their secret to and hash
     * into "sign".
     */
    fun buildSignedQuery(params: Map<String, String>): String {
        return params.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    fun buildBookUrl(id: String, base: String = baseUrl): String {
        return "$base/api/v1/book/detail?id=$id"
    }
}
