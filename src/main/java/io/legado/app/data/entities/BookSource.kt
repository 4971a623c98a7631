/*
 * Defines the stored book source row, keyed by bookSourceUrl, with its search rule kept as a JSON
 * text column. The nested converters turn a SearchRule into Gson JSON on write and back on read.
 * Room applies them to this entity's fields through the class-level annotation.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import io.legado.app.data.entities.rule.SearchRule

@Entity(tableName = "book_sources")
@TypeConverters(BookSource.Converters::class)
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var customOrder: Int = 0,
    var lastUpdateTime: Long = 0,
    override var loginUi: String? = null,
    var ruleSearch: SearchRule? = null,
) : BaseSource {

    /**
     * Both directions pass null through, so a source without a search rule stores a NULL column.
     */
    class Converters {
        @TypeConverter
        fun searchRuleToString(rule: SearchRule?): String? = rule?.let { Gson().toJson(it) }

        /**
         * Malformed JSON in the column makes Gson throw while the row is being read.
         */
        @TypeConverter
        fun stringToSearchRule(json: String?): SearchRule? =
            json?.let { Gson().fromJson(it, SearchRule::class.java) }
    }
}
