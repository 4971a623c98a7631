package io.legado.app.help.book

import io.legado.app.data.entities.Book

/** The book's own page animation, or null when it follows the reading config. */
fun Book.getPageAnim(): Int? = getVariable("pageAnim").toIntOrNull()

fun Book.setPageAnim(pageAnim: Int?) {
    putVariable("pageAnim", pageAnim?.toString())
}

/** Whether [other] is this same book, by its url. */
fun Book.isCurrentBook(other: Book?): Boolean = other != null && bookUrl == other.bookUrl
