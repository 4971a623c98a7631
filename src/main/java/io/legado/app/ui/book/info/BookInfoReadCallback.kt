package io.legado.app.ui.book.info

/** Run once the book is saved to the shelf: opens it in the reader. */
class BookInfoReadCallback(private val activity: BookInfoActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        activity.readBook()
    }
}
