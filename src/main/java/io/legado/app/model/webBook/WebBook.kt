/*
 * Turns a book source into book details, chapter lists, ranking lists, search results and chapter
 * text. It does this through JSON APIs reached with one shared OkHttp client. Each public call
 * funnels into getData, which picks headers by url prefix, fails on a nonzero code, and returns
 * the answer's "data". Each Coroutine wrapper just runs its Await variant on the given context.
 * getBookInfoAwait writes the tocUrl that getChapterListAwait reads next. The chapter urls built
 * there are the ones getContentAwait fetches.
 */
package io.legado.app.model.webBook

import app.network.WtzwClient
import app.network.XimalayaClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.DigestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Book info, chapter lists and explore pages from a book source. The source's url picks the
 * backend: the audio-book API for the audio source, the book API on the source's server for the
 * rest (the app's default source's server is the book API's setting).
 */
object WebBook {

    /**
     * The client is built on first use and shared by every request, with a 30-second connect
     * timeout and a 60-second read timeout.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The audio branch is chosen only by a substring of the source url.
     */
    private fun isAudioSource(bookSource: BookSource) = bookSource.bookSourceUrl.contains("ximalaya")

    private fun baseUrl(bookSource: BookSource): String =
        if (bookSource.bookSourceUrl == "https://api-bc.wtzw.com") WtzwClient.baseUrl
        else bookSource.bookSourceUrl.toHttpUrl().resolve("/")!!.toString().trimEnd('/')

    fun getBookInfo(
        scope: CoroutineScope,
        bookSource: BookSource,
        book: Book,
        context: CoroutineContext = Dispatchers.IO,
        canReName: Boolean = true,
    ): Coroutine<Book> {
        return Coroutine.async(scope, context) {
            getBookInfoAwait(bookSource, book, canReName)
        }
    }

    fun getBookInfoAwait(bookSource: BookSource, book: Book, canReName: Boolean = true): Book {
        // Both branches load the object at book.bookUrl; only the field names differ.
        if (isAudioSource(bookSource)) {
            val album = getData(book.bookUrl).asJsonObject
            setInfo(book, canReName, album.str("title"), album.str("nickname"))
            book.intro = album.str("intro")
            book.coverUrl = album.str("coverLarge")
            book.kind = album.str("tags")
            // Only isFinished "2" marks the book finished. Any other value, or a missing one,
            // gives "0".
            book.isOver = if (album.str("isFinished") == "2") "1" else "0"
            book.totalChapterNum = album.getAsJsonArray("trackList")?.size() ?: 0
        } else {
            val detail = getData(book.bookUrl).asJsonObject
            setInfo(book, canReName, detail.str("title"), detail.str("author"))
            book.intro = detail.str("intro")
            book.coverUrl = detail.str("image_link")
            book.wordCount = detail.str("words_num")
            book.isOver = detail.str("is_over")
            book.kind = detail.getAsJsonArray("tags")?.joinToString(",") { it.asString }
            // When chapter_count is absent, the previous chapter count is kept.
            book.totalChapterNum = detail.get("chapter_count")?.asInt ?: book.totalChapterNum
            // The stored tocUrl points at the chapters endpoint for the id in bookUrl. bookId
            // throws when bookUrl has no id.
            book.tocUrl = "${baseUrl(bookSource)}/api/v1/book/chapters?id=${bookId(book)}"
        }
        book.origin = bookSource.bookSourceUrl
        book.originName = bookSource.bookSourceName
        return book
    }

    private fun setInfo(book: Book, canReName: Boolean, name: String?, author: String?) {
        // With canReName false, a name or author that is already set is kept. A null value from
        // the answer never overwrites either field.
        if (canReName || book.name.isEmpty()) name?.let { book.name = it }
        if (canReName || book.author.isEmpty()) author?.let { book.author = it }
    }

    fun getChapterList(
        scope: CoroutineScope,
        bookSource: BookSource,
        book: Book,
        context: CoroutineContext = Dispatchers.IO,
    ): Coroutine<List<BookChapter>> {
        return Coroutine.async(scope, context) {
            getChapterListAwait(bookSource, book)
        }
    }

    fun getChapterListAwait(bookSource: BookSource, book: Book): List<BookChapter> {
        val chapters = ArrayList<BookChapter>()
        // An audio chapter's url is its playUrl, and its tag is the trackId. A missing trackList
        // leaves the list empty, which then fails below.
        if (isAudioSource(bookSource)) {
            val tracks = getData(book.bookUrl).asJsonObject.getAsJsonArray("trackList")
            tracks?.forEachIndexed { index, element ->
                val track = element.asJsonObject
                chapters.add(BookChapter(
                    url = track.str("playUrl") ?: "",
                    title = track.str("title") ?: "",
                    bookUrl = book.bookUrl,
                    index = index,
                    tag = track.str("trackId"),
                ))
            }
        } else {
            val id = bookId(book)
            val base = baseUrl(bookSource)
            // The tocUrl saved by getBookInfoAwait is used when present. Otherwise the same
            // address is built here.
            val tocUrl = book.tocUrl.ifEmpty { "$base/api/v1/book/chapters?id=$id" }
            getData(tocUrl).asJsonArray.forEachIndexed { index, element ->
                val chapter = element.asJsonObject
                // Each chapter url is a full content address, so getContentAwait can use it as is.
                chapters.add(BookChapter(
                    url = "$base/api/v1/book/content?id=$id&chapter_id=${chapter.str("id")}",
                    title = chapter.str("title") ?: "",
                    bookUrl = book.bookUrl,
                    index = index,
                ))
            }
        }
        // Callers never receive an empty list; an empty table of contents is an error.
        if (chapters.isEmpty()) throw NoStackTraceException("目录为空")
        book.totalChapterNum = chapters.size
        book.latestChapterTitle = chapters.last().title
        return chapters
    }

    /** The ranking list [url] names on the book API ("rank_type=...&tab_type=..."); one page holds it all. */
    fun exploreBook(
        scope: CoroutineScope,
        bookSource: BookSource,
        url: String,
        page: Int? = 1,
        context: CoroutineContext = Dispatchers.IO,
    ): Coroutine<List<SearchBook>> {
        return Coroutine.async(scope, context) {
            exploreBookAwait(bookSource, url, page)
        }
    }

    fun exploreBookAwait(bookSource: BookSource, url: String, page: Int? = 1): List<SearchBook> {
        // Only page 1 holds data, so later pages are empty. A null page counts as page 1.
        if ((page ?: 1) > 1) return emptyList()
        val params = LinkedHashMap<String, String>()
        // The query part is split into pairs, so "x?rank_type=1&tab_type=2" gives rank_type=1 and
        // tab_type=2. Pieces without '=' are dropped, and a repeated key keeps its last value. The
        // LinkedHashMap keeps the url's order.
        url.substringAfter('?').split('&').filter { it.contains('=') }.forEach {
            params[it.substringBefore('=')] = it.substringAfter('=')
        }
        // The signature is computed over the parameters that come before it, so sign is added
        // last.
        params["sign"] = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SECRET")
        // Values are joined as they stand, without url encoding.
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val books = getData("${baseUrl(bookSource)}/api/v1/rank/list?$query").asJsonObject.getAsJsonArray("books")
        return toSearchBooks(bookSource, books)
    }

    /**
     * A missing array gives an empty list. Each bookUrl is built from the book's id and the
     * source's base url.
     */
    private fun toSearchBooks(bookSource: BookSource, books: com.google.gson.JsonArray?): List<SearchBook> {
        return books?.map { element ->
            val b = element.asJsonObject
            SearchBook(
                bookUrl = WtzwClient.buildBookUrl(b.str("id").orEmpty(), baseUrl(bookSource)),
                bookId = b.str("id") ?: "",
                origin = bookSource.bookSourceUrl,
                originName = bookSource.bookSourceName,
                originOrder = bookSource.customOrder,
                name = b.str("title") ?: "",
                author = b.str("author") ?: "",
                kind = b.str("sub_title"),
                coverUrl = b.str("image_link"),
                intro = b.str("intro"),
                wordCount = b.str("words_num"),
                score = b.str("score"),
                isOver = b.str("is_over"),
            )
        } ?: emptyList()
    }

    /**
     * A page of the book API's books whose title or author holds [key]; for the audio source, the
     * albums of a page of the audio API's album list whose title or anchor holds it.
     */
    fun searchBookAwait(bookSource: BookSource, key: String, page: Int = 1): List<SearchBook> {
        // The audio search fetches one page of 20 albums and filters by key on the device.
        // runBlocking blocks the calling thread for that fetch. Albums whose toSearchBook returns
        // null are dropped.
        if (isAudioSource(bookSource)) {
            val albums = runBlocking {
                XimalayaClient.createApi().getAlbumsByMetadataPaged("hot", "", "", page, 20)
            }.albums?.list.orEmpty()
            return albums.filter { it.title.contains(key) || it.nickname.contains(key) }.mapNotNull { album ->
                album.toSearchBook(bookSource)?.apply { bookUrl = XimalayaClient.getTrackListUrl(album.albumId.toString()) }
            }
        }
        // The HttpUrl builder encodes the keyword and page as query parameters.
        val url = "${baseUrl(bookSource)}/api/v1/search/books".toHttpUrl().newBuilder()
            .addQueryParameter("keyword", key)
            .addQueryParameter("page", page.toString())
            .build().toString()
        return toSearchBooks(bookSource, getData(url).asJsonObject.getAsJsonArray("list"))
    }

    /** A chapter's text from the book API; [chapter]'s url is its content address or its id. */
    fun getContentAwait(book: Book, chapter: BookChapter): String {
        // A url starting with "http" is used directly. Any other url is taken as a chapter id and
        // joined to the part of bookUrl before "/api/v1/".
        val url = chapter.url.takeIf { it.startsWith("http") }
            ?: "${book.bookUrl.substringBefore("/api/v1/")}/api/v1/book/content?id=${bookId(book)}&chapter_id=${chapter.url}"
        // Missing content yields an empty string, not an error.
        return getData(url).asJsonObject.str("content") ?: ""
    }

    /**
     * A bookUrl ending in "?id=42" gives "42". A url without an id parameter throws.
     */
    private fun bookId(book: Book): String =
        book.bookUrl.toHttpUrl().queryParameter("id") ?: throw NoStackTraceException("书籍地址没有id")

    /** The "data" of an answer from either API, or an error carrying the answer's message. */
    private fun getData(url: String): com.google.gson.JsonElement {
        val request = Request.Builder().url(url)
        // Headers are chosen by url prefix. Audio headers with a null key or value are skipped.
        if (url.startsWith(XimalayaClient.baseUrl)) {
            XimalayaClient.headers.forEach { (k, v) -> if (k != null && v != null) request.header(k, v) }
        } else {
            WtzwClient.headers.forEach { (k, v) -> request.header(k, v) }
        }
        // use closes the response. A null body throws with the HTTP code in its message.
        val text = client.newCall(request.build()).execute().use { response ->
            response.body?.string() ?: throw NoStackTraceException("空响应 ${response.code}")
        }
        // The body must be a JSON object, or parsing throws.
        val json = JsonParser.parseString(text).asJsonObject
        // "code" is read first, then "ret". An absent or null code passes. Any nonzero value
        // throws with the answer's msg, or with the code when msg is absent.
        val code = json.get("code") ?: json.get("ret")
        if (code != null && !code.isJsonNull && code.asInt != 0) {
            throw NoStackTraceException(json.str("msg") ?: "请求失败 ${code.asInt}")
        }
        val data = json.get("data")
        // A missing or null "data" is an error, so callers always get a value.
        if (data == null || data.isJsonNull) throw NoStackTraceException("没有数据")
        return data
    }

    /**
     * Returns null for a missing key and for a JSON null.
     */
    private fun JsonObject.str(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.asString
}
