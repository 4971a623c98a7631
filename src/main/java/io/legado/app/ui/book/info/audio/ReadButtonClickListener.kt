/*
 * Handles the read button on the audio book info screen: mode 0 logs an event and then resumes or
 * loads the book, and any other mode closes the activity.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.UmengHelper

class ReadButtonClickListener(private val activity: AudioBookInfoActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "old read")
                // Resumes only when the held book has the same URL and status is 1; two null URLs
                // also compare equal, so status alone decides then.
                if (AppModelHolder.book?.bookUrl == activity.book?.bookUrl && AppModelHolder.status == 1) {
                    AppModelHolder.continueReading()
                } else {
                    activity.viewModel.getBook(true)?.let { book -> activity.loadBook(book) }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
