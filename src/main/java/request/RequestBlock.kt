package request

import okhttp3.Request

/**
 * Request builder block: kind 4 sets the url.
 */
class RequestBlock(private val url: String, private val kind: Int) : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        when (kind) {
            4 -> builder.url(url)
        }
    }
}
