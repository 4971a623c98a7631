/*
 * Sends an analytics event tagged with the calling context's class name as "page".
 */
package analytics

import android.content.Context
import io.legado.app.utils.UmengHelper

object AnalyticsLogger {

    fun logEvent(context: Context, event: String) {
        UmengHelper.sendEvent(event, hashMapOf("page" to context.javaClass.simpleName))
    }
}
