/*
 * Downloads the given URL through the shared OkHttp client and returns the whole response body as
 * bytes.
 */
package io.legado.app.ui.association

import io.legado.app.help.http.newCallResponseBody
import io.legado.app.help.http.okHttpClient
import request.RequestBlock

suspend fun getBytesSuspendLambda(url: String): ByteArray {
    val response =
        okHttpClient.newCallResponseBody(RequestBlock(url, 4))
    return response.bytes()
}
