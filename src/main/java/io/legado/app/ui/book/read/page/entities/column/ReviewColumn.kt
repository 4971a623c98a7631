package io.legado.app.ui.book.read.page.entities.column

/** The mark after a paragraph that shows how many reviews it has. */
class ReviewColumn(val count: Int) {

    val countText: String by lazy { lazyInit(this) }

    companion object {

        @JvmStatic
        fun lazyInit(column: ReviewColumn): String = column.count.toString()
    }
}
