package io.legado.app.ui.book.read.page.entities

import app.media.UiCallbackInvoker
import io.legado.app.help.config.ReadBookConfig

/** A chapter as the reader shows it: its title and text, laid out in pages when first asked for. */
class TextChapter(val title: String, val content: String) {

    @Suppress("UNCHECKED_CAST")
    val pages: List<TextPage> by lazy(UiCallbackInvoker(this, 0) as () -> List<TextPage>)

    companion object {

        /** The reading page scrolls, so the whole chapter is one page; each paragraph starts with the chosen indent. */
        @JvmStatic
        fun lazyInit(chapter: TextChapter): List<TextPage> =
            listOf(TextPage(0, chapter.title, chapter.content.lines().joinToString("\n") { ReadBookConfig.paragraphIndent + it }))
    }
}
