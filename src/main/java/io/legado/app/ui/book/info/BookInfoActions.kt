package io.legado.app.ui.book.info

import android.app.Activity
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.lib.dialogs.AlertBuilder

/** The buttons of the detail's delete confirmation: yes takes the book off the shelf and closes the detail. */
class BookInfoActions(
    private val kind: Int,
    private val book: Book,
    private val activity: NewBookInfoActivity
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        builder.positiveButton(R.string.ok) {
            activity.viewModel.removeBook {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
        builder.negativeButton(R.string.cancel)
    }
}
