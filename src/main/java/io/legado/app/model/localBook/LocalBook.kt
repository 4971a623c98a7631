/*
 * Adds picked text files to the shelf as local books, then rebuilds a book's chapters from the
 * file's lines. importFiles stores each file's uri string as bookUrl. getChapterList later parses
 * that string back to find the file. It then splits the text at title lines, saves each chapter's
 * text through BookHelp, and updates the book's chapter count and latest chapter title.
 */
package io.legado.app.model.localBook

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import appcontext.AppContextHolder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import java.io.File

/** Local txt books: import onto the shelf, and the table of contents read from the file. */
object LocalBook {

    /**
     * The default title pattern matches a whole line, with optional surrounding whitespace. The
     * line must be 第 plus a number plus one of 章节回卷集, followed by up to 30 more characters; or 序章
     * or 楔子 with up to 30 more. For example, "  第3章 开始  " matches.
     */
    private val chapterTitleRegex =
        Regex("""^\s*(第[0-9零一二三四五六七八九十百千万两]+[章节回卷集].{0,30}|序章.{0,30}|楔子.{0,30})\s*$""")

    fun importFiles(uris: List<Uri>): List<Book> {
        return uris.map { uri ->
            val fileName = if (uri.scheme == "file") {
                // For a file uri the name is taken from its path. For other uris it comes from
                // DocumentFile, falling back to the uri's last path segment.
                File(uri.path.orEmpty()).name
            } else {
                DocumentFile.fromSingleUri(AppContextHolder.context, uri)?.name ?: uri.lastPathSegment.orEmpty()
            }
            Book(
                bookUrl = uri.toString(),
                origin = "loc_book",
                originName = fileName,
                name = fileName.substringBeforeLast("."),
                type = 8 or 256,
                inBookshelf = true
            ).apply { save() }
        }
    }

    /** Splits the file at the lines its TXT TOC rule (tocUrl) or the default matches; each chapter's text is stored. */
    fun getChapterList(book: Book): List<BookChapter> {
        val uri = Uri.parse(book.bookUrl)
        // A content uri is read in full as UTF-8. Any other uri is read as a file path, and the
        // raw bookUrl is used when the path is null.
        val text = if (uri.scheme == "content") {
            AppContextHolder.context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                .toString(Charsets.UTF_8)
        } else {
            File(uri.path ?: book.bookUrl).readText()
        }
        val titleRegex = if (book.tocUrl.isEmpty()) chapterTitleRegex else Regex(book.tocUrl)
        val titles = arrayListOf<String>()
        val contents = arrayListOf<StringBuilder>()
        text.lineSequence().forEach { line ->
            if (titleRegex.containsMatchIn(line)) {
                titles.add(line.trim())
                contents.add(StringBuilder())
            } else {
                // Text before the first title line goes into a chapter named after the book. For
                // example, "前言\n第1章 a\nx" gives two chapters: the book's name, then "第1章 a".
                if (contents.isEmpty()) {
                    titles.add(book.name)
                    contents.add(StringBuilder())
                }
                contents.last().append(line).append('\n')
            }
        }
        // end is the running character count through each chapter, including the '\n' added per
        // line but not the title lines. Chapter lengths 10 and 25 give end values 10 and 35.
        var end = 0L
        val chapters = titles.mapIndexed { index, title ->
            end += contents[index].length
            BookChapter(
                url = "${book.bookUrl}#$index",
                title = title,
                bookUrl = book.bookUrl,
                index = index,
                end = end
            ).also { BookHelp.saveContent(book, it, contents[index].toString()) }
        }
        // The list has at least one entry, because even empty text yields one line, which becomes
        // a chapter.
        book.totalChapterNum = chapters.size
        book.latestChapterTitle = chapters.lastOrNull()?.title
        return chapters
    }
}
