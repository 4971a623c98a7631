package io.legado.app.ui.book.source.manage

import io.legado.app.utils.CacheStore

/** Drops a url from the import history and saves the rest. */
class UrlDelCallback(
    private val urls: ArrayList<String>,
    private val cache: CacheStore,
    private val activity: BookSourceActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        urls.remove(url)
        cache.put(activity.importRecordKey, urls.joinToString(","))
    }
}
