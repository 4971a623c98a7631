package io.legado.app.help.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.IOException

val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

/**
 * Runs the request that [block] builds and returns the body of a successful response.
 */
suspend fun OkHttpClient.newCallResponseBody(block: Request.Builder.() -> Unit): ResponseBody =
    withContext(Dispatchers.IO) {
        val response = newCall(Request.Builder().apply(block).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        response.body!!
    }
