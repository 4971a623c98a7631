/*
 * Sends an analytics event carrying a result code and an optional message.
 */
package analytics

import io.legado.app.utils.UmengHelper

object EventLogger {

    fun logEvent(event: String, code: String, msg: String?) {
        UmengHelper.sendEvent(event, hashMapOf("code" to code, "msg" to msg))
    }
}
