/*
 * Converts JSON from the older backup format into current book, book source and replace rule
 * records and inserts them. Each import parses a JSON array, keeps only object items and maps old
 * field names to new ones with defaults. It drops items that lack the key field. importZip walks a
 * backup archive, sends known file names to these imports and sums their counts.
 */
package io.legado.app.help.storage

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.ReplaceRule
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Reads the JSON files of the old backup format into the database; each returns the count saved. */
object LegacyDataImport {

    fun importBookshelf(json: String): Int {
        // Items without noteUrl are dropped. A missing bookInfoBean becomes an empty object, so
        // every field read from it takes its default.
        val books = items(json).mapNotNull { item ->
            val info = item.getAsJsonObject("bookInfoBean") ?: JsonObject()
            // Numbers missing from the item read as 0, so a record without durChapter opens at
            // chapter index 0.
            Book(
                bookUrl = item.str("noteUrl") ?: return@mapNotNull null,
                tocUrl = info.str("chapterUrl") ?: "",
                origin = info.str("tag") ?: "",
                originName = info.str("origin") ?: "",
                name = info.str("name") ?: "",
                author = info.str("author") ?: "",
                coverUrl = info.str("coverUrl"),
                customCoverUrl = item.str("customCoverPath"),
                intro = info.str("introduce"),
                latestChapterTitle = item.str("lastChapterName"),
                totalChapterNum = item.num("chapterListSize").toInt(),
                durChapterTitle = item.str("durChapterName"),
                durChapterIndex = item.num("durChapter").toInt(),
                durChapterPos = item.num("durChapterPage").toInt(),
                durChapterTime = item.num("finalDate").toLong(),
                order = item.num("serialNumber").toInt(),
                inBookshelf = true,
            )
        }
        appDb.bookDao.insert(*books.toTypedArray())
        return books.size
    }

    fun importBookSources(json: String): Int {
        // Only url, name and order carry over; an item without bookSourceUrl is skipped.
        val sources = items(json).mapNotNull { item ->
            BookSource(
                bookSourceUrl = item.str("bookSourceUrl") ?: return@mapNotNull null,
                bookSourceName = item.str("bookSourceName") ?: "",
                customOrder = item.num("serialNumber").toInt(),
            )
        }
        appDb.bookSourceDao.insert(*sources.toTypedArray())
        return sources.size
    }

    fun importReplaceRules(json: String): Int {
        // An item without regex is skipped. isRegex and enable default to true, so an old rule
        // without them imports as an enabled regular expression.
        val rules = items(json).mapNotNull { item ->
            ReplaceRule(
                name = item.str("replaceSummary") ?: "",
                pattern = item.str("regex") ?: return@mapNotNull null,
                replacement = item.str("replacement") ?: "",
                isRegex = item.get("isRegex")?.asBoolean ?: true,
                scope = item.str("useTo"),
                isEnabled = item.get("enable")?.asBoolean ?: true,
                order = item.num("serialNumber").toInt(),
            )
        }
        appDb.replaceRuleDao.insert(*rules.toTypedArray())
        return rules.size
    }

    /** Imports the shelf, book source and replace rule files found in a backup zip; the count saved. */
    fun importZip(input: InputStream): Int {
        var count = 0
        val zip = ZipInputStream(input)
        while (true) {
            val entry = zip.nextEntry ?: break
            // The lambda reads the current entry to its end. It is called only for a matched name;
            // the next nextEntry call skips any other entry.
            val read = { String(zip.readBytes(), Charsets.UTF_8) }
            // Only the last path segment is matched, so a file in any folder counts; e.g. a zip
            // with 3 shelf books and 2 sources returns 5.
            count += when (entry.name.substringAfterLast('/')) {
                "myBookShelf.json" -> importBookshelf(read())
                "myBookSource.json" -> importBookSources(read())
                "myBookReplaceRule.json" -> importReplaceRules(read())
                else -> 0
            }
        }
        return count
    }

    /**
     * A top-level value that is not an array makes asJsonArray throw; non-object elements are
     * dropped.
     */
    private fun items(json: String): List<JsonObject> =
        JsonParser.parseString(json).asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }

    /**
     * Absent keys, JSON null and nested arrays or objects all read as null.
     */
    private fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Absent or non-primitive values read as 0, giving the numeric defaults used in the imports
     * above.
     */
    private fun JsonObject.num(key: String): Number =
        get(key)?.takeIf { it.isJsonPrimitive }?.asNumber ?: 0

}
