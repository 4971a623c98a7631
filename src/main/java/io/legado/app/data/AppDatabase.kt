/*
 * Declares the app's single Room database of eighteen entity tables and the process-wide appDb
 * handle that opens it. appDb builds the database on first access, and every DAO is then reached
 * as a property of it, such as appDb.bookDao. Entity classes that save or delete themselves, such
 * as Book and KeyboardAssist, go through this same handle.
 */
package io.legado.app.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import appcontext.AppContextHolder
import io.legado.app.data.dao.BookChapterDao
import io.legado.app.data.dao.BookDao
import io.legado.app.data.dao.BookGroupDao
import io.legado.app.data.dao.BookSourceDao
import io.legado.app.data.dao.BookmarkDao
import io.legado.app.data.dao.CookieDao
import io.legado.app.data.dao.DictRuleDao
import io.legado.app.data.dao.HttpTTSDao
import io.legado.app.data.dao.KeyboardAssistDao
import io.legado.app.data.dao.OrderDao
import io.legado.app.data.dao.ReadRecordDao
import io.legado.app.data.dao.ReplaceRuleDao
import io.legado.app.data.dao.RuleSubDao
import io.legado.app.data.dao.RssSourceDao
import io.legado.app.data.dao.SearchBookDao
import io.legado.app.data.dao.SearchKeywordDao
import io.legado.app.data.dao.ServerDao
import io.legado.app.data.dao.TxtTocRuleDao
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookGroup
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.Bookmark
import io.legado.app.data.entities.Cookie
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.data.entities.Order
import io.legado.app.data.entities.ReadRecord
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.RuleSub
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.data.entities.Server
import io.legado.app.data.entities.TxtTocRule

/**
 * Kotlin's lazy is synchronized by default, so concurrent first reads still build one instance.
 * The file is opened only when some code first asks for it.
 */
val appDb by lazy {
    // allowMainThreadQueries stops Room from throwing when a DAO method runs on the main thread,
    // so the blocking DAO calls can be made from UI code.
    Room.databaseBuilder(AppContextHolder.context, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .allowMainThreadQueries()
        .build()
}

/**
 * Changing the columns of any listed entity without raising this version makes Room refuse to open
 * a database already stored on the device.
 */
@Database(
    version = 1,
    exportSchema = false,
    entities = [Book::class, SearchBook::class, BookChapter::class, BookSource::class, Bookmark::class,
        SearchKeyword::class, ReadRecord::class, TxtTocRule::class, Order::class, HttpTTS::class,
        Cookie::class, Server::class, BookGroup::class, RssSource::class, ReplaceRule::class,
        DictRule::class, RuleSub::class, KeyboardAssist::class]
)
/**
 * Room generates the subclass and a getter for each abstract DAO property below. Queries in those
 * DAOs are checked at build time against the tables of the entities listed above.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract val bookDao: BookDao
    abstract val searchBookDao: SearchBookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val bookSourceDao: BookSourceDao
    abstract val bookmarkDao: BookmarkDao
    abstract val searchKeywordDao: SearchKeywordDao
    abstract val readRecordDao: ReadRecordDao
    abstract val txtTocRuleDao: TxtTocRuleDao
    abstract val orderDao: OrderDao
    abstract val httpTTSDao: HttpTTSDao
    abstract val cookieDao: CookieDao
    abstract val serverDao: ServerDao
    abstract val bookGroupDao: BookGroupDao
    abstract val rssSourceDao: RssSourceDao
    abstract val replaceRuleDao: ReplaceRuleDao
    abstract val dictRuleDao: DictRuleDao
    abstract val keyboardAssistDao: KeyboardAssistDao
    abstract val ruleSubDao: RuleSubDao

    companion object {
        /**
         * This is the file name given to the builder; a different name would make Room open a
         * different, empty database file.
         */
        const val DATABASE_NAME = "app.db"
    }
}
