/*
 * Receives the merged results of explore. A successful ClassifyModel becomes the view model's tag
 * list, and each tag's page is reset to 1. Each Pair holding a ranking result is stored in
 * rankingBooks under its first element, and its books become SearchBook rows inserted into the
 * database. The first completion loads tag books and marks the model initialized. Results of any
 * other shape are ignored.
 */
package io.legado.app.ui.main.bookstore

import app.network.ApiResult
import app.network.WtzwClient
import io.legado.app.data.appDb
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.data.entities.RankingModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.TagBook
import io.legado.app.utils.LogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

/**
 * Typed as Observer<Any> because the category stream and the ranking stream emit different types.
 */
class ExploreObserver(val model: BookstoreViewModel) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        when (result) {
            is ApiResult.Success<*> -> {
                val data = result.data
                when (data) {
                    is ClassifyModel -> {
                        // Flattens the grouped category lists into one list; a null category_list
                        // leaves it empty.
                        val tagList = ArrayList<Tag>()
                        data.category_list?.forEach {
                            it.list.forEach { tag ->
                                tagList.add(tag)
                                // Sets this tag's page counter to 1, where SearchBookObserver
                                // starts; a repeated id simply sets it to 1 again.
                                model.tagPages[tag.category_id] = 1
                            }
                        }
                        model.tagList = tagList
                        LogUtils.log(
                            "Ranking", "onNext tab_type:${model.bookChannel}" +
                                    ", tagListSize:${model.tagList?.size}" +
                                    ", tagList:${model.tagList}",
                        )
                    }
                }
            }

            is Pair<*, *> -> {
                // Ranking
                val tag = result.first
                // The first element is only used as the rankingBooks key, and only when it is a
                // String; otherwise the key is null.
                val ranking = result.second

                when (ranking) {
                    is ApiResult.Success<*> -> {
                        val data = ranking.data
                        when (data) {
                            is RankingModel -> {
                                LogUtils.log(
                                    "Ranking", "onNext bookChannel:${model.bookChannel}" +
                                            " Ranking response：" +
                                            "${data}",
                                )
                                LogUtils.log(
                                    "Ranking", "onNext bookChannel:${model.bookChannel}" +
                                            " book_list_size:${data.books?.size}" +
                                            ", book_list：" + "${data.books}",
                                )
                                // A null book list is still stored, replacing any earlier entry
                                // under the same key.
                                val books = data.books
                                (model.rankingBooks as HashMap<String?, List<TagBook>?>)[tag as? String] = books
                                val searchBooks = ArrayList<SearchBook>()
                                // Each book gets a URL built from its id and, when a book source
                                // is set, that source's name, order and URL.
                                books?.forEach { item ->
                                    val bookUrl = WtzwClient.buildBookUrl(item.id)
                                    item.toSearchBook().apply {
                                        this.bookUrl = bookUrl
                                        model.bookSource?.let {
                                            this.originName = it.bookSourceName
                                            this.originOrder = it.customOrder
                                            this.origin = it.bookSourceUrl
                                        }
                                        putVariable("subTitle", item.sub_title)
                                        searchBooks.add(this)
                                    }
                                }
                                // All books of one ranking are written in a single insert call.
                                appDb.searchBookDao.insert(*searchBooks.toTypedArray())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors are dropped here, and RxJava does not call onComplete after an error. So loadTagBooks
     * does not run and initialized stays false, which lets a later explore start over.
     */
    override fun onError(e: Throwable) {
    }


    override fun onComplete() {
        // Only the first completion loads tag books; the flag is set after that call, so
        // loadTagBooks still sees initialized as false.
        if (!model.initialized) {
            BookstoreViewModel.loadTagBooks(model)
            model.initialized = true
        }
    }
}
