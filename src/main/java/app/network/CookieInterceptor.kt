/*
 * Attaches a stored Authorization token to each outgoing request and stores any new token the
 * server returns. The token is looked up per sub-domain, first in the memory cache under the
 * domain plus "_cookie", then in the cookie table. A fresh token from a response cookie named
 * Authorization is prefixed with "Bearer " and written to both stores, so the next request reuses
 * it.
 */
package app.network

import io.legado.app.data.entities.Cookie
import io.legado.app.data.appDb
import io.legado.app.help.CacheManager
import io.legado.app.utils.NetworkUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.ArrayList

class CookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        val domain = NetworkUtils.getSubDomain(request.url.toString())

        // 从内存缓存中查找会话信息
        var cookie = CacheManager.getFromMemory(domain + "_cookie")

        // 如果内存缓存中不存在会话信息，则从数据库缓存中查找会话信息
        if (cookie == null || cookie !is String) {
            // With no cached or stored token, the header is still sent, with an empty value.
            cookie = appDb.cookieDao.get(domain)?.cookie ?: ""
        }
        builder.addHeader("Authorization", cookie as String)
        val response: Response = chain.proceed(builder.build())
        val url: HttpUrl = response.request.url
        val cookies: MutableList<okhttp3.Cookie> = ArrayList()
        val Cookies: List<okhttp3.Cookie> = okhttp3.Cookie.parseAll(url, response.headers)
        for (cookie in Cookies) {
            if ("Authorization" == cookie.name) {
                cookies.add(cookie)
            }
        }
        val tempCookies: okhttp3.Cookie? = cookies.getOrNull(0)
        if (tempCookies != null) {
            val cookiesStr = "Bearer " + tempCookies.value
            val domain = NetworkUtils.getSubDomain(url.toString())
            // 将会话信息保存到内存缓存中
            CacheManager.putMemory(domain + "_cookie", cookiesStr)
            // 将会话信息保存到数据库缓存中
            appDb.cookieDao
                .insert(Cookie(domain, cookiesStr))
        }
        return response
    }
}
