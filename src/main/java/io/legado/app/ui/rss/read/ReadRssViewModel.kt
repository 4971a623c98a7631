/*
 * A view model with no state; its companion only sets the url on a request builder.
 */
package io.legado.app.ui.rss.read

import android.app.Application
import io.legado.app.base.BaseViewModel
import okhttp3.Request

class ReadRssViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Changes the given builder in place; the caller still builds the request.
         */
        fun configureRequest(url: String, builder: Request.Builder) {
            builder.url(url)
        }
    }
}
