/*
 * Turns one search-result JSON object into a SearchBook, mapping the server's field names to the
 * entity's and filling absent or null fields with defaults. Any failure, such as a non-object
 * element, is caught and logged and null is returned, so a list decoded with it can contain null
 * entries.
 */
package app.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.NumberFormatUtils
import java.lang.reflect.Type

class SearchBookDeserializer : JsonDeserializer<SearchBook?> {
    override fun deserialize(
        json: JsonElement?, type: Type?, context: JsonDeserializationContext?
    ): SearchBook? {
        var searchBook: SearchBook? = null
        try {
            val jsonObject: JsonObject = json!!.getAsJsonObject()
            // Adding JsonNull for each missing key means every later get call returns an element,
            // so the isJsonNull checks cover both absent and explicit null fields.
            listOf(
                "bookUrl", "id", "origin", "bookName", "author", "bookTag", "imgUrl",
                "description", "wordCount", "tocUrl", "rate", "completed"
            ).forEach { key -> if (!jsonObject.has(key)) jsonObject.add(key, JsonNull.INSTANCE) }
            // Most fields default to an empty string; kind alone defaults to null. For example,
            // {"id":7,"bookName":"A"} yields bookId "7", name "A" and empty strings elsewhere.
            searchBook =
                SearchBook(
                    bookUrl = if (jsonObject.get("bookUrl").isJsonNull()) "" else jsonObject.get("bookUrl")
                        .getAsString(),
                    bookId = if (jsonObject.get("id").isJsonNull()) "" else jsonObject.get("id").getAsString(),
                    origin = if (jsonObject.get("origin").isJsonNull()) "" else jsonObject.get("origin")
                        .getAsString(),
                    name = if (jsonObject.get("bookName").isJsonNull()) "" else jsonObject.get("bookName")
                        .getAsString(),
                    author = if (jsonObject.get("author").isJsonNull()) "" else jsonObject.get("author")
                        .getAsString(),
                    kind = if (jsonObject.get("bookTag").isJsonNull()) null else try {
                        // bookTag must be an array of objects that each have a name;
                        // [{"name":"x"},{"name":"y"}] becomes "x,y".
                        jsonObject.get("bookTag")
                            .getAsJsonArray()!!
                            .mapNotNull { element ->
                                element.getAsJsonObject()?.let { tag ->
                                    val tagName: String = tag.get("name").getAsString()
                                    tagName
                                }
                            }.joinToString(
                                separator = ",",
                            )
                    } catch (e: Exception) {
                        // A malformed tag list sets only kind to null instead of failing the whole
                        // book.
                        null
                    },
                    coverUrl = if (jsonObject.get("imgUrl").isJsonNull()) "" else jsonObject.get("imgUrl")
                        .getAsString(),
                    intro = if (jsonObject.get("description").isJsonNull()) "" else jsonObject.get("description")
                        .getAsString(),
                    wordCount = if (jsonObject.get("wordCount").isJsonNull()) "" else NumberFormatUtils.formatWordCount(
                        jsonObject.get("wordCount").getAsString()
                    ),
                    tocUrl = if (jsonObject.get("tocUrl").isJsonNull()) "" else jsonObject.get("tocUrl")
                        .getAsString(),
                    score = if (jsonObject.get("rate").isJsonNull()) "" else jsonObject.get("rate")
                        .getAsString(),
                    isOver = if (jsonObject.get("completed").isJsonNull()) "" else jsonObject.get("completed")
                        .getAsString(),
                )
        } catch (e: Exception) {
            // The error is printed to standard output, and searchBook stays null.
            System.out.println("BookDeserializer 解析SearchBook出错：$e")
        }
        return searchBook
    }
}
