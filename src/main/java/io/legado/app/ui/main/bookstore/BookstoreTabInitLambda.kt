/*
 * Builds the bookstore's top tab list and clears the loading flag. Without a network connection it
 * only clears the flag. Otherwise it posts the recommend, male and female tabs, preceded by an
 * audio-fiction tab when XimalayaClient returns metadata.
 */
package io.legado.app.ui.main.bookstore

import app.network.XimalayaClient
import io.legado.app.data.entities.BookStoreMode
import io.legado.app.utils.ActivityUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 主页> 书城Tab> VM 初始化
 *
 */
internal suspend fun BookstoreTabViewModel.init(scope: CoroutineScope) {
    if (!ActivityUtils.isNetworkAvailable(getApplication())) {
        loading.postValue(false)
        return
    }
    val tmpModes = ArrayList<BookStoreMode>()
    (modes.value as? ArrayList)?.clear()
    val metadatas = XimalayaClient.getMetadatas2()
    // The audio tab, with id 5, comes first and appears only when the metadata is non-null.
    metadatas?.let {
        tmpModes.add(BookStoreMode("听小说", "5"))
    }
    tmpModes.add(BookStoreMode("推荐", "0"))
    tmpModes.add(BookStoreMode("男生", "1"))
    tmpModes.add(BookStoreMode("女生", "2"))

    modes.postValue(tmpModes)
    loading.postValue(false)
}
