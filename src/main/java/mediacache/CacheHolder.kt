/*
 * Both members are Lazy wrappers, so nothing is built until a caller reads .value.
 */
package mediacache

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import appcontext.AppContextHolder
import okhttp3.OkHttpClient
import java.io.File

/** The player's media cache and the OkHttp source that fills it. */
object CacheHolder {

    /**
     * A SimpleCache folder may be held by only one instance at a time, so callers share this one;
     * NoOpCacheEvictor deletes nothing.
     */
    val cache = lazy {
        val context = AppContextHolder.context
        SimpleCache(File(context.cacheDir, "media"), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
    }

    val okHttpFactory = lazy { OkHttpDataSource.Factory(OkHttpClient()) }
}
