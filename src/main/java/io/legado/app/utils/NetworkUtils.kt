package io.legado.app.utils

import java.net.URL

object NetworkUtils {

    /** The host's last two labels (example.com for a.b.example.com); an IP address stays whole. */
    fun getSubDomain(url: String): String {
        val host = runCatching { URL(url).host }.getOrNull() ?: return url
        if (host.all { it.isDigit() || it == '.' } || host.contains(':')) return host
        return host.split('.').takeLast(2).joinToString(".")
    }

    /** [relativePath] resolved against [baseURL]. */
    fun getAbsoluteURL(baseURL: String?, relativePath: String): String {
        if (baseURL.isNullOrEmpty()) return relativePath
        return runCatching { URL(URL(baseURL), relativePath).toString() }.getOrDefault(relativePath)
    }

}
