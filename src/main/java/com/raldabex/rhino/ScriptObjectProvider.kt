/*
 * Acts as a factory called with no arguments, returning one object chosen by the type code. The
 * values include a time formatter, a serializer, the screen height, a JSON-path parser, a
 * concurrent map, theme defaults and a media cache source. Branch 3 only posts an event. The
 * default branch depends on CacheHolder already holding a cache and an OkHttp factory of the cast
 * types.
 */
package com.raldabex.rhino

import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import appcontext.AppContextHolder
import com.google.gson.reflect.TypeToken
import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.help.config.ThemeConfig
import io.legado.app.pay.paypal.serialization.OrderIntent
import io.legado.app.utils.GsonUtils
import mediacache.CacheHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap

class ScriptObjectProvider(
    @JvmField val type: Int
) : () -> Any? {
    /**
     * Type codes 1 to 7 each build their own value, and any other code falls through to a
     * CacheDataSource factory that reads and writes the same cache. Cache files are split at 5 *
     * 1024 * 1024 = 5,242,880 bytes.
     */
    override fun invoke(): Any? {
        return when (type) {
            // SimpleDateFormat is not thread-safe, and each call returns a separate instance; for
            // example, 9:05 formats as "09:05".
            7 -> SimpleDateFormat("HH:mm")
            6 -> OrderIntent.serializer()
            // Read at call time from the application context's current display metrics.
            5 -> AppContextHolder.context.resources.displayMetrics.heightPixels
            // SUPPRESS_EXCEPTIONS makes reads of missing paths yield null or an empty list instead
            // of throwing.
            4 -> JsonPath.using(
                Configuration.builder()
                    .options(Option.SUPPRESS_EXCEPTIONS)
                    .build()
            )
            // Notifies upConfig listeners as a side effect and yields Unit.
            3 -> {
                LiveEventBus.get<Boolean>("upConfig").post(true)
                Unit
            }
            2 -> ConcurrentHashMap<Any?, Any?>()
            1 -> {
                // The String constructor uses the default charset, UTF-8 on Android, and an I/O
                // error from opening the asset propagates to the caller.
                val json = String(
                    AppContextHolder.context.assets
                        .open("defaultData${File.separator}themeConfig.json").use { it.readBytes() }
                )
                // Only parsing failures fall back to an empty list
                runCatching {
                    // The parameterized type lets Gson build ThemeConfig.Config elements rather
                    // than generic maps.
                    GsonUtils.gson.fromJson<Any>(
                        json,
                        TypeToken.getParameterized(
                            MutableList::class.java,
                            ThemeConfig.Config::class.java
                        ).type
                    ) as List<ThemeConfig.Config>
                }.getOrElse {
                    // A document that is literally null also lands here, because casting the null
                    // result to List throws inside runCatching.
                    emptyList()
                }
            }
            else -> CacheDataSource.Factory()
                .setCache(CacheHolder.cache.value as Cache)
                .setUpstreamDataSourceFactory(CacheHolder.okHttpFactory.value as OkHttpDataSource.Factory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setCacheWriteDataSinkFactory(
                    CacheDataSink.Factory()
                        .setCache(CacheHolder.cache.value as Cache)
                        .setFragmentSize(5 * 1024 * 1024L)
                )
        }
    }
}
