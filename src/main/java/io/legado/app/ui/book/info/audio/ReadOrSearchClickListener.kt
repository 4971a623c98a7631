/*
 * Handles a button on the audio book info screen that reads or searches, chosen by mode. Mode 0
 * logs an event, then resumes the book already held in AppModelHolder or loads one from the view
 * model. Any other mode opens SearchActivity in a new task, with the book's name passed as "key".
 */
package io.legado.app.ui.book.info.audio

import android.content.Intent
import android.view.View
import io.legado.app.model.AppModelHolder
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.utils.UmengHelper

class ReadOrSearchClickListener(private val activity: AudioBookInfoActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "new read")
                if (AppModelHolder.book?.bookUrl == activity.book?.bookUrl && AppModelHolder.status == 1) {
                    AppModelHolder.continueReading()
                } else {
                    activity.viewModel.getBook(true)?.let { activity.loadBook(it) }
                }
            }
            else -> {
                // If getBook(false) yields null, nothing is opened.
                activity.viewModel.getBook(false)?.let {
                    val intent = Intent(
                        activity,
                        SearchActivity::class.java
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key", it.name)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
