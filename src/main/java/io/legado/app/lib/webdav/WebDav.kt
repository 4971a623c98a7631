package io.legado.app.lib.webdav

import app.ui.callbacks2.LambdaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** A WebDAV resource at [url]; a server that can't be reached answers false. */
open class WebDav(val url: String) {

    suspend fun exists(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().apply { LambdaAdapter(this@WebDav, 1).invoke(this) }.build()
            OkHttpClient().newCall(request).execute().use { it.isSuccessful }
        }.getOrDefault(false)
    }
}
