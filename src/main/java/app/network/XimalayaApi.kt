/*
 * Retrofit declarations for the audio-book API, where query parameters are passed one by one
 * rather than as maps. Most calls return RxJava Observables. Albums by metadata and the metadata
 * list are suspend calls that return the parsed model directly, so any failure is thrown to the
 * calling coroutine.
 */
package app.network

import io.legado.app.data.entities.CategoryMetadataModel
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYChannelModel
import io.legado.app.data.entities.XmlySimilarModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * The audio-book API: channels, metadata, album lists and similar albums.
 */
interface XimalayaApi {

    /**
     * Albums filtered by both a tag and a category, one page at a time, in the given sort order.
     */
    @GET("ting/category/tag/albums")
    fun getCategoryTagAlbums(
        @Query("sort") sort: String,
        @Query("tagId") tagId: String,
        @Query("page") page: Int,
        @Query("categoryId") categoryId: String
    ): Observable<TingResultModel>

    @GET("ting/metadata/albums")
    fun getTagAlbums(
        @Query("sort") sort: String,
        @Query("metadataId") metadataId: String,
        @Query("page") page: Int
    ): Observable<TingResultModel>

    /**
     * The only call here that sends headers; its map type allows null keys and values, matching
     * XimalayaClient.headers.
     */
    @GET("ting/album/similar")
    fun getSimilarAlbums(
        @HeaderMap headers: Map<String?, String?>,
        @Query("albumId") albumId: String
    ): Observable<XmlySimilarModel>

    @GET("ting/channel/tree")
    fun getChannelTreeMeta(@Query("channelId") channelId: String): Observable<XMLYChannelModel>

    @GET("ting/category/metadata")
    fun getCategoryMetadataAlt(@Query("categoryId") categoryId: String): Observable<CategoryMetadataModel>

    /**
     * Unlike the Observable album calls, this one also takes an explicit pageSize alongside page.
     */
    @GET("ting/albums")
    suspend fun getAlbumsByMetadataPaged(
        @Query("sort") sort: String,
        @Query("metadatas") metadatas: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TingResultModel

    @GET("ting/metadatas")
    suspend fun getMetadatas(): CategoryMetadataModel
}
