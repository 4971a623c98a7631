/*
 * Classifies an opened Uri and posts its result to exactly one LiveData that
 * FileAssociationActivity observes. dispatchIndent checks in order: a book URL prefix goes to
 * successLive as "bookUrl", other http or https goes to onLineImportLive, and anything else is
 * read as text. A .txt whose text is not JSON is imported as a local book and opened, and the rest
 * goes to importJson. onLineImport downloads the text and passes it to importJson. Any failure in
 * either task posts its message to errorLive.
 */
package io.legado.app.ui.association

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.help.http.okHttpClient
import io.legado.app.model.localBook.LocalBook
import io.legado.app.utils.UriUtils
import okhttp3.Request
import java.io.IOException

class FileAssociationViewModel(application: Application) : BaseViewModel(application) {

    val onLineImportLive = MutableLiveData<Uri>()
    val openBookLiveData = MutableLiveData<String>()
    val notSupportedLiveData = MutableLiveData<Pair<Uri, String>>()
    val successLive = MutableLiveData<Pair<String, String>>()
    val errorLive = MutableLiveData<String>()

    fun dispatchIndent(uri: Uri) {
        execute {
            // buildBookUrl with an empty id serves as the prefix to match.
            if (uri.toString().startsWith(WtzwClient.buildBookUrl(""))) {
                successLive.postValue("bookUrl" to uri.toString())
                return@execute
            }
            val scheme = uri.scheme
            if (scheme == "http" || scheme == "https") {
                onLineImportLive.postValue(uri)
                return@execute
            }
            val text = UriUtils.readText(context, uri).trim()
            // The extension check ignores case. For example, "notes.TXT" holding "Chapter 1" is
            // imported as a book, while a .txt starting with "{" goes to importJson.
            if (!text.startsWith("{") && !text.startsWith("[") &&
                uri.lastPathSegment.orEmpty().endsWith(".txt", true)
            ) {
                // first() throws on an empty result, and that error ends up in errorLive.
                openBookLiveData.postValue(LocalBook.importFiles(listOf(uri)).first().bookUrl)
                return@execute
            }
            importJson(uri, text)
        }.onError {
            errorLive.postValue(it.localizedMessage ?: it.toString())
        }
    }

    fun onLineImport(uri: Uri) {
        execute {
            val request = Request.Builder().url(uri.toString()).build()
            val text = okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("${response.code} ${response.message}")
                response.body!!.string()
            }
            importJson(uri, text.trim())
        }.onError {
            errorLive.postValue(it.localizedMessage ?: it.toString())
        }
    }

    private fun importJson(uri: Uri, text: String) {
        // The first matching key wins. Text holding both "urlRule" and "pattern" is a dictRule,
        // and "pattern" is tested before "rule". The quote before sourceUrl keeps "bookSourceUrl"
        // from matching it.
        val type = when {
            !text.startsWith("{") && !text.startsWith("[") -> null
            text.contains("\"bookSourceUrl\"") -> "bookSource"
            text.contains("\"sourceUrl\"") -> "rssSource"
            text.contains("\"themeName\"") -> "theme"
            text.contains("\"urlRule\"") -> "dictRule"
            text.contains("\"pattern\"") -> "replaceRule"
            text.contains("\"contentType\"") -> "httpTts"
            text.contains("\"rule\"") -> "txtRule"
            else -> null
        }
        if (type == null) {
            // With no last path segment, the whole Uri string is shown as the name.
            notSupportedLiveData.postValue(uri to (uri.lastPathSegment ?: uri.toString()))
        } else {
            successLive.postValue(type to text)
        }
    }

}
