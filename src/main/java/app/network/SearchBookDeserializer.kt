package app.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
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
            searchBook =
                SearchBook(
                    bookUrl = if (jsonObject.s("bookUrl").l()) "" else jsonObject.s("bookUrl")
                        .getAsString(),
                    bookId = if (jsonObject.s("id").l()) "" else jsonObject.s("id").getAsString(),
                    origin = if (jsonObject.s("origin").l()) "" else jsonObject.s("origin")
                        .getAsString(),
                    name = if (jsonObject.s("bookName").l()) "" else jsonObject.s("bookName")
                        .getAsString(),
                    author = if (jsonObject.s("author").l()) "" else jsonObject.s("author")
                        .getAsString(),
                    kind = if (jsonObject.s("bookTag").l()) null else try {
                        jsonObject.s("bookTag")
                            .getAsJsonArray()!!
                            .mapNotNull { element ->
                                element.getAsJsonObject()?.let { tag ->
                                    val tagName: String = tag.s("name").getAsString()
                                    tagName
                                }
                            }.joinToString(
                                separator = ",",
                            )
                    } catch (e: Exception) {
                        null
                    },
                    coverUrl = if (jsonObject.s("imgUrl").l()) "" else jsonObject.s("imgUrl")
                        .getAsString(),
                    intro = if (jsonObject.s("description").l()) "" else jsonObject.s("description")
                        .getAsString(),
                    wordCount = if (jsonObject.s("wordCount").l()) "" else NumberFormatUtils.formatWordCount(
                        jsonObject.s("wordCount").getAsString()
                    ),
                    tocUrl = if (jsonObject.s("tocUrl").l()) "" else jsonObject.s("tocUrl")
                        .getAsString(),
                    scoreText = if (jsonObject.s("rate").l()) "" else jsonObject.s("rate")
                        .getAsString(),
                    statusText = if (jsonObject.s("completed").l()) "" else jsonObject.s("completed")
                        .getAsString(),
                )
        } catch (e: Exception) {
            System.out.println("BookDeserializer 解析SearchBook出错：$e")
        }
        return searchBook
    }
}
