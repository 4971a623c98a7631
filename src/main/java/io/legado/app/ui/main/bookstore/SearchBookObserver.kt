/*
 * Collects the books from tag-page requests. Each Pair of tag and BookStoreTagResultModel is
 * turned into SearchBook rows; books with unseen URLs are recorded in loadedBookUrls and buffered,
 * and the tag's page counter advances. On completion, or after an error, the buffer is inserted
 * into the database. The first four books may become the daily recommendation, the rest go to
 * parsingState, and the first remaining book's name may become the search hint.
 */
package io.legado.app.ui.main.bookstore

import app.network.WtzwClient
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookStoreTagResultModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList

class SearchBookObserver(val viewModel: BookstoreViewModel) : Observer<Any> {
    /**
     * Buffer shared by onNext and onComplete; it is never cleared, so one instance serves one
     * stream.
     */
    val _books = ArrayList<SearchBook>()
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(
        o: Any,
    ) {
        val pair = o as Pair<*, *>
        val tag = pair.first as String
        val data = (pair.second as BookStoreTagResultModel).data

        val books = data.books.map { bookItem ->
            bookItem.toSearchBook().apply {
                bookUrl = WtzwClient.buildBookUrl(bookItem.id)
                // Without a source, origin, originName and originOrder keep what toSearchBook set.
                viewModel.bookSource?.let { bookSource ->
                originName = bookSource.bookSourceName
                originOrder = bookSource.customOrder
                origin = bookSource.bookSourceUrl
                }
                putVariable("subTitle", bookItem.sub_title)
            }
        }
        books.forEach { item ->
            item.bookUrl.let {
                // 跳过已添加的
                if (!viewModel.loadedBookUrls.containsKey(it)) {
                    // Records where the book came from; for example, title "Top", tag "12" and
                    // page 3 give "Top-12-3".
                    viewModel.loadedBookUrls[it] = data.title + "-" + tag + "-" + viewModel.tagPages[tag]
                    _books.add(item)
                }
            }
        }
        // Advance the page counter of this tag
        viewModel.tagPages[tag] = viewModel.tagPages[tag]!! + 1
    }

    /**
     * An error still flushes whatever was buffered, because it calls onComplete.
     */
    override fun onError(e: Throwable) {
        println(e)
        onComplete()
    }


    override fun onComplete() {
        val books = _books
        // 收集到的书籍，即有内容的书籍，插入缓存
        appDb.searchBookDao.insert(*books.toTypedArray())
        // 每日推荐更新
        if (viewModel.showToday &&
            books.size >= 4
        ) {
            // Copies the first four books and removes them from the buffer. With 10 books, 4 go to
            // the daily recommendation and 6 to parsingState.
            val result = books.subList(0, 4).toMutableList()
                .apply { books.subList(0, 4).clear() }
            viewModel.todayRecommend.postValue(TodayDelegate.TodayResult(result))
            // Ranking books are posted only on this daily-recommendation path.
            viewModel.rankingBooksData.postValue(viewModel.rankingBooks)
        }

        viewModel.parsingState.postValue(books)
        // The load count decides below whether the first load's position check applies.
        viewModel.loadCount++

        val currentItem = viewModel.position
        val listSizeCount = books.size
        if (listSizeCount > 0) {
            // On the first load the hint is posted only for the preferred gender's tab: position 1
            // when genderPreference is 2, otherwise position 0. Later loads always post it.
            if (viewModel.loadCount == 1) {
                if (AppConfig.genderPreference == 2) {
                    if (currentItem == 1) {
                        LiveEventBus.get<String>("search_hint").post(books[0].name)
                    }
                } else {
                    if (currentItem == 0) {
                        LiveEventBus.get<String>("search_hint").post(books[0].name)
                    }
                }
            } else {
                LiveEventBus.get<String>("search_hint").post(books[0].name)
            }
        }

    }

}
