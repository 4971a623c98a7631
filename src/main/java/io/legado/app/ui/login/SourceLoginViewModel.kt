/*
 * Loads the source named by the launch intent's "key" extra in a background task and, if it is
 * found, stores it in source for the login dialog and hands it to the callback.
 */
package io.legado.app.ui.login

import android.app.Application
import android.content.Intent
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BaseSource

class SourceLoginViewModel(application: Application) : BaseViewModel(application) {

    var source: BaseSource? = null

    fun initData(intent: Intent, success: (BaseSource) -> Any?) {
        execute {
            val key = intent.getStringExtra("key") ?: return@execute null
            // Only "bookSource" is looked up; any other type, or a missing key, yields null, so
            // the callback is not run.
            when (intent.getStringExtra("type")) {
                "bookSource" -> appDb.bookSourceDao.getBookSource(key)
                else -> null
            }
        }.onSuccess {
            if (it != null) {
                source = it
                success(it)
            }
        }
    }
}
