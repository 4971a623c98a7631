/*
 * Parses a URL into host, origin, path and a map of query parameters, all fixed at construction; a
 * non-empty baseUrl lets a relative url resolve against it.
 */
package io.legado.app.utils

import androidx.annotation.Keep
import java.net.URL
import java.net.URLDecoder

/**
 * web url 解析
 */
@Keep
class JsURL {

    val host: String

    val origin: String

    val pathname: String

    val searchParams: Map<String, String>?

    constructor(url: String, baseUrl: String? = null) {
        val u = if (baseUrl != null && baseUrl.isNotEmpty()) URL(URL(baseUrl), url) else URL(url)

        host = u.host
        origin = if (u.port > 0) {
            u.protocol + "://" + u.host + ":" + u.port
        } else {
            u.protocol + "://" + u.host
        }
        pathname = u.path

        searchParams = u.query?.run {
            hashMapOf<String,String>().apply {
                for (s in split("&") ) {
                    s.split("=").run {
                        // Only values are decoded; a pair without '=' maps to "", and a repeated
                        // key keeps the last value.
                        put(this[0], URLDecoder.decode(getOrElse(1) { "" }, "utf-8"))
                    }
                }
            }
        }
    }

}
