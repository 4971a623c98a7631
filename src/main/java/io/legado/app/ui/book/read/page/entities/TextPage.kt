package io.legado.app.ui.book.read.page.entities

/** One page of a chapter: its title and text; an ad page holds an ad in place of text. */
data class TextPage(
    val index: Int,
    val title: String,
    val text: String,
    val isAdPage: Boolean = false
)
