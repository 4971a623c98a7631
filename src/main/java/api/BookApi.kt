package api

import app.network.ApiService
import io.legado.app.data.appDb
import io.legado.app.help.CacheManager
import io.legado.app.utils.NetworkUtils

object BookApi {

    /** Whether the app's service has given this install a session (CookieInterceptor keeps it). */
    fun isLogin(): Boolean {
        val domain = NetworkUtils.getSubDomain(ApiService.Factory.baseUrl)
        val cookie = CacheManager.getFromMemory("${domain}_cookie") as? String
            ?: appDb.cookieDao.get(domain)?.cookie
        return !cookie.isNullOrBlank()
    }
}
