package io.legado.app.help

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Direct-link upload: a rule names where files go and how their download link is found. */
object DirectLinkUpload {

    data class Rule(
        val uploadUrl: String,
        val downloadUrlRule: String,
        val summary: String
    ) {
        /** Signs in at [uploadUrl]; throws when the server does not answer with success. */
        fun login() {
            OkHttpClient().newCall(Request.Builder().url(uploadUrl).build()).execute().use {
                if (!it.isSuccessful) throw IOException("${it.code} ${it.message}")
            }
        }
    }
}
