/*
 * Fills the file request from the bookmark menu. It reads every bookmark from the database, sets
 * export mode and puts either JSON (type 0) or Markdown (any other type) into fileData. For
 * Markdown, each bookmark gives a chapter heading, its quoted text and its note.
 */
package io.legado.app.ui.book.bookmark

import io.legado.app.data.appDb
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.GsonUtils

/**
 * Fills the export request of the bookmark menu: type 0 writes every bookmark as JSON, type 1 as
 * Markdown, one section a book.
 */
class BookmarkEventHandler(val type: Int) : (HandleFileContract.HandleFileParam) -> Unit {

    override fun invoke(param: HandleFileContract.HandleFileParam) {
        val bookmarks = appDb.bookmarkDao.all
        param.mode = HandleFileContract.EXPORT
        param.fileData = if (type == 0) {
            HandleFileContract.FileData("bookmark.json", GsonUtils.gson.toJson(bookmarks).toByteArray())
        } else {
            val md = StringBuilder()
            var lastBook: String? = null
            bookmarks.forEach {
                val book = "${it.bookName}(${it.bookAuthor})"
                // A book heading is written only when the book differs from the previous
                // bookmark's, so bookmarks of books A, B, A get three headings.
                if (book != lastBook) md.append("## ").append(book).append("\n\n")
                lastBook = book
                md.append("#### ").append(it.chapterName).append("\n\n")
                // An empty quote or note is left out rather than written as a blank block.
                if (it.bookText.isNotEmpty()) md.append("> ").append(it.bookText).append("\n\n")
                if (it.content.isNotEmpty()) md.append(it.content).append("\n\n")
            }
            HandleFileContract.FileData("bookmark.md", md.toString().toByteArray())
        }
    }

}
