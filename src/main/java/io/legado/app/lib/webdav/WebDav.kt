/*
 * Talks to one WebDAV resource through OkHttp, with a fresh client for each call on the IO
 * dispatcher. Requests go to httpUrl, which is built once from url. Listing parses the Depth-1
 * PROPFIND answer into WebDavFile objects that carry the same authorization, so a listed entry can
 * itself be listed or downloaded. exists turns every failure into false, while listFiles and
 * download throw IOException on a non-2xx status.
 */
package io.legado.app.lib.webdav

import android.util.Xml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.net.URLEncoder

/**
 * A WebDAV resource at [url] (http(s) or dav(s), not encoded); [authorization] is the value of the
 * Authorization header, if the server asks for one. A server that can't be reached answers false.
 */
open class WebDav(val url: String, val authorization: String? = null) {

    /** [url] in http(s) form, encoded. */
    val httpUrl: String? by lazy {
        val url = url
            .replace("davs://", "https://")
            .replace("dav://", "http://")
        runCatching {
            URLEncoder.encode(url, "UTF-8")
                .replace("+", "%20")
                .replace("%3A", ":")
                .replace("%2F", "/")
        }.getOrNull()
    }

    suspend fun exists(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val request = propfind("0", "<resourcetype />")
            OkHttpClient().newCall(request).execute().use { it.isSuccessful }
        }.getOrDefault(false)
    }

    /** The files and folders in this folder. */
    suspend fun listFiles(): List<WebDavFile> = withContext(Dispatchers.IO) {
        val request = propfind(
            "1",
            "<displayname />\n<resourcetype />\n<getcontentlength />\n<getlastmodified />"
        )
        val xml = OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("WebDAV ${it.code}: $url")
            it.body!!.string()
        }
        parseFiles(xml)
    }

    /** The file's bytes. */
    suspend fun download(): ByteArray = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(httpUrl!!).apply {
            authorization?.let { header("Authorization", it) }
        }.build()
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("WebDAV ${it.code}: $url")
            it.body!!.bytes()
        }
    }

    private fun propfind(depth: String, props: String): Request {
        val builder = Request.Builder()
        builder.url(httpUrl!!)
        builder.addHeader("Depth", depth)
        authorization?.let { builder.header("Authorization", it) }
        // WebDAV Depth 0 limits PROPFIND to the resource itself, Depth 1 adds its children; the
        // body asks only for the named properties.
        builder.method(
            "PROPFIND",
            "<?xml version=\"1.0\"?>\n<propfind xmlns=\"DAV:\">\n<prop>\n$props\n</prop>\n</propfind>"
                .toRequestBody("application/xml".toMediaType())
        )
        return builder.build()
    }

    /** The multistatus answer's responses, less the one for this folder itself. */
    private fun parseFiles(xml: String): List<WebDavFile> {
        val base = httpUrl!!.toHttpUrl()
        val parser = Xml.newPullParser()
        // With namespaces processed, parser.name is the local name, so "D:href" matches "href".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(xml.reader())
        val files = arrayListOf<WebDavFile>()
        var props = hashMapOf<String, String>()
        var isDir = false
        var text = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (parser.name == "response") {
                        props = hashMapOf()
                        isDir = false
                    }
                    if (parser.name == "collection") isDir = true
                    // Text is cleared at each start tag, so at an end tag it holds only the text
                    // that came after the last start tag.
                    text = ""
                }
                XmlPullParser.TEXT -> text += parser.text
                XmlPullParser.END_TAG -> if (parser.name == "response") {
                    val href = base.resolve(props["href"].orEmpty()) ?: continue
                    // Empty segments are dropped so that a trailing slash doesn't matter. Base
                    // "/dav/books/" and href "/dav/books" both give [dav, books], and that entry,
                    // the folder itself, is skipped.
                    if (href.pathSegments.filter { it.isNotEmpty() } == base.pathSegments.filter { it.isNotEmpty() }) continue
                    val fileUrl = url.substringBefore("://") + "://" + href.host + ":" + href.port +
                        "/" + href.pathSegments.joinToString("/")
                    // displayname falls back to the last non-empty path segment. size is 0 when
                    // getcontentlength is absent or not a number.
                    files.add(
                        WebDavFile(
                            fileUrl,
                            authorization,
                            props["displayname"].takeUnless { it.isNullOrBlank() }
                                ?: href.pathSegments.last { it.isNotEmpty() },
                            isDir,
                            props["getcontentlength"]?.toLongOrNull() ?: 0L,
                            props["getlastmodified"].orEmpty()
                        )
                    )
                } else {
                    props[parser.name] = text.trim()
                }
            }
        }
        return files
    }
}
