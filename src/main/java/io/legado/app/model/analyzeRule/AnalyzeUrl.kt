/*
 * Holds the request options for a url, which can be set one at a time. Every field starts as null,
 * so an option that is never set stays null.
 */
package io.legado.app.model.analyzeRule

object AnalyzeUrl {

    /** A url's request options; Gson writes them as the url's JSON option part. */
    class UrlOption {
        /**
         * A setter given null clears its option. The one exception is webView: useWebView takes a
         * non-null Boolean, so once webView is set it can never go back to null.
         */
        private var method: String? = null
        private var charset: String? = null
        private var headers: String? = null
        private var body: String? = null
        private var retry: String? = null
        private var type: String? = null
        private var webView: Boolean? = null
        private var webJs: String? = null
        private var js: String? = null

        fun useWebView(boolean: Boolean) {
            webView = boolean
        }

        fun setMethod(value: String?) {
            method = value
        }

        fun setCharset(value: String?) {
            charset = value
        }

        fun setHeaders(value: String?) {
            headers = value
        }

        fun setBody(value: String?) {
            body = value
        }

        fun setRetry(value: String?) {
            retry = value
        }

        fun setType(value: String?) {
            type = value
        }

        fun setWebJs(value: String?) {
            webJs = value
        }

        fun setJs(value: String?) {
            js = value
        }
    }
}
