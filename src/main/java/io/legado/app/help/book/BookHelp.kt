package io.legado.app.help.book

import appcontext.AppContextHolder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import java.io.File

/**
 * Chapter texts kept on disk, one file a chapter, in a folder per book.
 */
object BookHelp {

    private fun bookFolder(book: Book): File =
        File(AppContextHolder.context.filesDir, "book_cache/%08x".format(book.bookUrl.hashCode()))

    private fun chapterFile(book: Book, chapter: BookChapter): File =
        File(bookFolder(book), "${chapter.index}.txt")

    fun getContent(book: Book, chapter: BookChapter): String? =
        chapterFile(book, chapter).takeIf { it.exists() }?.readText()

    fun hasContent(book: Book, chapter: BookChapter): Boolean = chapterFile(book, chapter).exists()

    fun saveContent(book: Book, chapter: BookChapter, content: String) {
        val file = chapterFile(book, chapter)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    fun delContent(book: Book, chapter: BookChapter) {
        chapterFile(book, chapter).delete()
    }

    /** Book types are bit flags: 8 text, 32 audio, 64 image, 256 local. */
    fun isAudio(book: Book): Boolean = book.type and 32 > 0

    fun isImage(book: Book): Boolean = book.type and 64 > 0

    fun isLocal(book: Book): Boolean = book.type and 256 > 0

    /** A book not on the shelf is read only after the user confirms. */
    fun needsConfirm(book: Book): Boolean = !book.inBookshelf

    fun isSameBook(book1: Book, book2: Book): Boolean =
        book1.name == book2.name && book1.author == book2.author
}
