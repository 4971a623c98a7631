/*
 * Loads one RssSource by the intent's "url" extra inside execute, keeps it in rssSource, and posts
 * its sourceName to titleLiveData when one is found.
 */
package io.legado.app.ui.rss.article

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource

class RssSortViewModel(application: Application) : BaseViewModel(application) {

    var rssSource: RssSource? = null
    val titleLiveData = MutableLiveData<String>()

    /** Loads the source the intent's "url" names, then runs [finally]. */
    fun initData(intent: Intent, finally: () -> Unit) {
        execute {
            // A missing extra or an unknown key leaves rssSource null, and finally still runs
            // through onFinally, so callers must handle null.
            rssSource = intent.getStringExtra("url")?.let { appDb.rssSourceDao.getByKey(it) }
            rssSource?.let { titleLiveData.postValue(it.sourceName) }
        }.onFinally {
            finally()
        }
    }
}
