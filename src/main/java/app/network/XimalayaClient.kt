package app.network

import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.XMLYClassifyModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object XimalayaClient {

    /** The audio-book API's address; the system property "audio.api.url" points it elsewhere. */
    val baseUrl: String
        get() = System.getProperty("audio.api.url", "https://mobile.ximalaya.com").trimEnd('/')

    val headers: Map<String?, String?> = mapOf(
        "device" to "android",
    )

    /** Channel models by tab type, filled by XMLYManager. */
    val channelCache = HashMap<String, XMLYClassifyModel>()

    fun createApi(): XimalayaApi {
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
            .create(XimalayaApi::class.java)
    }

    /** The whole metadata tree, or null when the call fails. */
    suspend fun getMetadatas2(): List<CategoryMetadata>? {
        return try {
            createApi().getMetadatas().metadatas
        } catch (e: Exception) {
            null
        }
    }

    /** The audio-book channel ("3"), or null when the call fails or has none. */
    fun getChannel(): XMLYClassifyModel? {
        return try {
            createApi().getChannelTreeMeta("3").blockingFirst().data.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    fun getTrackListUrl(albumId: String): String {
        return "$baseUrl/ting/album/tracks?albumId=$albumId"
    }
}
