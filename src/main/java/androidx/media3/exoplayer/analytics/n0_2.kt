/*
 * Answers an OkHttp proxy challenge by repeating the request with Basic credentials taken from two
 * shared Ref holders. The holders are read on each challenge, so later changes to their elements
 * apply to the next retry.
 */
package androidx.media3.exoplayer.analytics

import kotlin.jvm.internal.Ref
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class n0_2(
    val kind: Int,
    val first: Any,
    val second: Any
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request {
        val proxyName = (first as Ref.ObjectRef<String>)
            .element
        val proxyPass = (second as Ref.ObjectRef<String>)
            .element
        val credentials = Credentials.basic(proxyName, proxyPass)
        // Never returns null, so every challenge gets a retry carrying the Proxy-Authorization
        // header.
        return response.request.newBuilder().header("Proxy-Authorization", credentials).build()
    }


}
