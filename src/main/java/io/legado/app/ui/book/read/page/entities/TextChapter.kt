package io.legado.app.ui.book.read.page.entities

import io.legado.app.help.config.ReadBookConfig

/** A chapter as the reader shows it: its title and text, laid out in pages when first asked for. */
class TextChapter(val title: String, val content: String) {

    val pages: List<TextPage> by lazy { lazyInit(this) }

    companion object {

        /** The reading page scrolls, so the whole chapter is one page; each paragraph starts with the chosen indent. */
        @JvmStatic
        fun lazyInit(chapter: TextChapter): List<TextPage> =
            listOf(TextPage(0, chapter.title, chapter.content.lines().joinToString("\n") { ReadBookConfig.paragraphIndent + it }))
    }
}
