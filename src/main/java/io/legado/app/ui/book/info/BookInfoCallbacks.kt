package io.legado.app.ui.book.info

import io.legado.app.utils.toastOnUi

/** Run once the detail's book is on the shelf: says so. */
class BookInfoCallbacks(private val activity: NewBookInfoActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.toastOnUi("加入书架")
    }
}
