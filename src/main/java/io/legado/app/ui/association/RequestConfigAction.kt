/*
 * Fills an OkHttp request builder from a fixed URL. Type 0 applies the URL directly, and any other
 * type hands off to ReadRssViewModel.configureRequest and returns its result.
 */
package io.legado.app.ui.association

import io.legado.app.ui.rss.read.ReadRssViewModel
import okhttp3.Request

class RequestConfigAction(
    @JvmField val url: String,
    @JvmField val type: Int,
) : (Any?) -> Any? {

    override operator fun invoke(builder: Any?): Any? {
        return when (type) {
            0 -> {
                builder as Request.Builder
                // A trailing #requestWithoutUA marker is stripped from the URL, and the User-Agent
                // header is then set to the text null rather than removed.
                if (url.endsWith("#requestWithoutUA")) {
                    builder.url(url.substringBefore("#requestWithoutUA"))
                    builder.header("User-Agent", "null")
                } else {
                    println("\$\$\$\$ importSourceUrl - url(url)")
                    builder.url(url)
                }
                // Type 0 always yields Unit.
                Unit
            }

            else -> ReadRssViewModel.configureRequest(url, builder as Request.Builder)
        }
    }
}
