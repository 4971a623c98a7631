/*
 * Routes one argument to one of several fixed actions, picked by the integer kind given at
 * construction and applied to the stored target. Each branch casts the argument and the target to
 * the types it expects, so a caller must pair each kind with matching objects, or the cast throws
 * ClassCastException. Some branches set up a WebDAV PROPFIND request, others test a string or a
 * font name, and the rest update adapters, refresh layouts or views in a screen. Test branches
 * return a Boolean and all others return Unit.
 */
package io.legado.app.lib.webdav

import actions.ActivityAction
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadBook
import io.legado.app.ui.about.FileLaunchInput
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.book.info.BookInfoCallback
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.ui.main.bookshelf.style1.books.HistoryFragment
import io.legado.app.ui.main.bookstore.BookstoreFragment
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.ting.XMLYFragment
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.FontItem
import io.legado.app.utils.NumberFormatUtils
import io.legado.app.utils.PayConfig
import io.legado.app.utils.gone
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.visible
import java.io.File
import language.LanguageConfig
import java.text.DecimalFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import io.legado.app.ui.main.ting.DividerBean
import storeitems.StoreHeader

/** Single-argument callback whose behaviour is chosen by [kind] and applied to [target]. */
class WebDavCallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    
    /**
     * Each call reads kind again but keeps no state of its own, so one instance can be invoked
     * many times with the same effect pattern.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind without its own branch, for example 2, 3 or 5, falls to the else branch, which
        // needs a String argument and an RssSortActivity target.
        return when (kind) {
            0 -> {
                val p0 = p1 as Request.Builder
                p0.url(target as String)
                // Under WebDAV, Depth 0 limits the PROPFIND to the resource at the URL itself and
                // leaves out its children.
                p0.addHeader("Depth", "0")
                // The XML body asks only for the resourcetype property, which is enough to tell a
                // collection from a plain file.
                p0.method(
                    "PROPFIND", 
                    """<?xml version="1.0"?>
            <propfind xmlns="DAV:">
               <prop>
                  <resourcetype />
               </prop>
            </propfind>""".toRequestBody("application/xml".toMediaType())
                )
                // The builder is changed in place, so the caller keeps using its own instance and
                // nothing is returned.
                Unit
            }
            1 -> {
                val p0 = p1 as String
                val book = target as Book
                // A plain substring test: with originName "a.epub", the argument "dir/a.epub"
                // gives true.
                p0.contains(book.originName)
            }
            4 -> {
                val p0 = p1 as Book
                (target as BookInfoCallback?)?.invoke(p0)
                Unit
            }
            6 -> {
                val pair = p1 as Pair<Book, BookChapter>
                val book = pair.first
                val chapter = pair.second
                val activity = target as ReadBookActivity
                
                // The chapter URL is recorded before any check, so it is kept even when no refresh
                // follows.
                activity.cacheState.cachedChapterUrls.add(chapter.url)
                val currentBook = ReadBook.book
                // A refresh is considered only when the book being downloaded is the one open in
                // ReadBook, matched by bookUrl.
                if (currentBook != null && book.isDownloading
                    && currentBook.bookUrl == book.bookUrl
                ) {
                    val refreshAction = ActivityAction(activity, 4)
                    // The action is invoked only while a download dialog exists, so nothing is
                    // refreshed when the dialog is closed.
                    if (activity.downloadDialog != null) {
                        refreshAction.invoke()
                    }
                }
                Unit
            }
            7 -> {
                (target as ReadMenu).onDialogDismiss()
                Unit
            }
            8 -> {
                val p0 = p1 as File
                val activity = target as BookSourceActivity
                activity.fileLauncher.launch(FileLaunchInput(p0, 13))
                Unit
            }
            9 -> {
                // Regex.matches needs the whole name to match, not just a part of it.
                val p0 = (p1 as FontItem).name
                (target as FontSelectDialog).fontRegex.matches(p0)
            }
            10 -> {
                val p0 = p1 as String
                val adapter = (target as HistoryFragment).adapter
                var index = -1
                var itemIndex = 0
                val iterator = adapter.items.iterator()

                // A linear scan for the first item whose bookUrl equals the argument. Every item
                // is cast to Book, so any other item type throws. With URLs [a, b, c] and argument
                // b, index becomes 1.
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if ((item as Book).bookUrl == p0) {
                        index = itemIndex
                        break
                    }
                    itemIndex++
                }
                
                // When no URL matches, index stays -1 and no notification is sent.
                if (index != -1) {
                    // Both keys carry null values and act as a payload, so the adapter is told to
                    // rebind part of the row rather than the whole item.
                    val payload = bundleOf(
                        Pair("refresh", null as String?),
                        Pair("lastUpdateTime", null as String?)
                    )
                    adapter.notifyItemChanged(index, payload)
                }
                Unit
            }
            11 -> {
                val p0 = p1 as List<*>
                val fragment = target as BookstoreFragment
                val needHeader = fragment.viewModel.needHeader
                val delegationAdapter = fragment.loadAdapter
                
                // The header is added only once, because the flag is cleared right after, so later
                // pages just append their items below it.
                if (needHeader) {
                    delegationAdapter.add(StoreHeader.Item())
                    fragment.viewModel.needHeader = false
                }
                
                delegationAdapter.addItems(p0)
                Unit
            }
            12 -> {
                val p0 = p1 as List<*>
                val fragment = target as TingTagResultFragment
                // The load-more indicator is stopped first, on both the refresh path and the
                // append path.
                fragment.loadMoreView.stopLoading()
                
                // On a pending refresh the adapter's entries, books, header and footer are all
                // cleared before the new page is shown.
                if (fragment.pendingRefresh) {
                    val adapter = fragment.adapter
                    adapter.headerEntry = null
                    adapter.footerEntry = null
                    adapter.entries.clear()
                    adapter.books.clear()
                    
                    // For an empty result the entry list becomes exactly two entries:
                    // TagEntity(0), which is also set as the header, then TagEntity(3). A full
                    // notifyDataSetChanged follows.
                    if (p0.isEmpty()) {
                        val emptyItem = TingTagResultAdapter.TagEntity(0)
                        adapter.entries.add(0, emptyItem)
                        adapter.headerEntry = emptyItem
                        adapter.entries.add(TingTagResultAdapter.TagEntity(3))
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.appendBooks(p0 as List<SearchBook>)
                    }
                    // Clearing the flag makes later calls take the append path.
                    fragment.pendingRefresh = false
                } else {
                    val adapter = fragment.adapter
                    adapter.appendBooks(p0 as List<SearchBook>)
                }
                Unit
            }
            13 -> {
                val p0 = p1 as List<*>
                val fragment = target as XMLYFragment
                val delegationAdapter = fragment.adapter
                // The loading flags are updated before the list is rebuilt.
                fragment.loading = false
                fragment.hasLoaded = true
                
                // setItems replaces the list with one entry holding the current tagList value, and
                // then a divider follows each item. Three items give seven entries in all.
                delegationAdapter.setItems(mutableListOf(
                    fragment.viewModel.tagList.value
                ))
                
                for (item in p0) {
                    fragment.adapter.add(item)
                    fragment.adapter.add(DividerBean())
                }
                
                val refreshLayout = fragment.binding.refreshLayout
                // finishRefresh is called only while the layout is in the Refreshing state.
                if (refreshLayout.state == RefreshState.Refreshing) {
                    fragment.binding.refreshLayout.finishRefresh()
                }
                Unit
            }
            14 -> {
                val activity = target as VipShopActivity
                val enabled = PayConfig.enabled
                // The pay layout's visibility is driven by PayConfig.enabled as read at this call.
                activity.binding.payLayout.gone(!enabled)
                Unit
            }
            else -> {
                // The argument string becomes the title bar text.
                val p0 = p1 as String
                (target as RssSortActivity).binding.titleBar.setTitle(p0)
                Unit
            }
        }
    }
}
