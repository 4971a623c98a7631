/*
 * Routes one result to one of many screen-specific handlers, chosen by an integer kind. Each kind
 * casts target and result to the types that branch expects, so a mismatched pairing fails with a
 * ClassCastException. Most kinds update views, adapters or a builder passed in as result, and then
 * return Unit. Kind 16 alone returns the Boolean from a two-argument function. Any kind without
 * its own branch runs the bookshelf toolbar handler.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.model.ReadBook
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.import_.local.ImportBookFinishCancelListener
import io.legado.app.ui.book.import_.local.ImportBookFinishClickListener
import io.legado.app.ui.book.info.BookInfoCallback
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.login.SourceLoginActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.bookshelf.style1.books.BaseBookshelfAdapter
import io.legado.app.ui.main.bookshelf.style1.books.BooksFragment
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.bookstore.BookstoreTabNavigatorAdapter
import io.legado.app.ui.main.classify.YellowClassifyFragment
import io.legado.app.ui.main.ranking.RankingFragment
import io.legado.app.utils.visible
import dialog.DialogClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import okhttp3.Request

/**
 * Shared single-argument callback; [kind] selects which screen's handler runs on [target].
 */
class DispatchCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers the generic casts for the permission array, the two lists and the
     * two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        when (kind) {
            // Kind 2 shows the Int result as the player bar's secondary progress.
            2 -> {
                val it = result as Int
                (target as NewAudioPlayActivity).binding.playerProgress.secondaryProgress = it
            }

            3 -> {
                val url = result as String
                val dialog = target as ChangeChapterSourceDialog
                // Kind 3 notifies every item from 0 to itemCount with a payload keyed upCurSource
                // that holds the dialog's bookUrl, instead of a payload-free full change.
                dialog.adapter.notifyItemRangeChanged(
                    0, dialog.adapter.itemCount,
                    bundleOf(Pair("upCurSource", dialog.bookUrl))
                )
            }

            4 -> {
                val permissions = result as Array<String>
                with(target as ImportBookActivity) {
                    // Any earlier permission dialog is dismissed first so repeated calls don't
                    // stack dialogs. The new one is stored in permissionsDialog for the next call
                    // to dismiss.
                    permissionsDialog?.dismiss()
                    permissionsDialog = AlertDialog.Builder(this)
                        .setTitle("权限申请")
                        .setMessage(
                            "在设置-应用-免费小说阅读器-权限中开启存储权限，以正常使用相关功能"
                        )
                        .setPositiveButton(R.string.dialog_setting, DialogClickListener(this, 1))
                        .setNegativeButton(R.string.dialog_cancel, ImportBookFinishClickListener(this))
                        .setOnCancelListener(ImportBookFinishCancelListener(this))
                        .show()
                }
            }

            // Kind 5 changes the passed intent in place, adding the target book's bookUrl under
            // the key bookUrl.
            5 -> (result as Intent).putExtra("bookUrl", (target as Book).bookUrl)
            6 -> {
                // Kind 6 accepts a null target, in which case the safe call skips the callback.
                val book = result as Book
                (target as BookInfoCallback?)?.invoke(book)
            }

            7 -> {
                val isUp = result as Boolean
                // Kind 7: true opens the read-aloud dialog, and false passes the negation of the
                // service's pause flag to ReadBook.readAloud.
                if (isUp) {
                    (target as ReadBookActivity).showReadAloudDialog()
                } else {
                    ReadBook.readAloud(!BaseReadAloudService.pause)
                }
            }

            // Kind 8 sets the builder's URL to the target string, and okhttp's url throws
            // IllegalArgumentException for a string it can't parse as an HTTP URL.
            8 -> (result as Request.Builder).url(target as String)
            9 -> {
                val isSearching = result as Boolean
                val activity = target as SearchActivity
                // Kind 9: true starts the progress bar's auto-loading and shows the stop button,
                // and false reverses both.
                if (isSearching) {
                    activity.binding.refreshProgressBar.isAutoLoading = true
                    activity.binding.fbStop.show()
                } else {
                    activity.binding.refreshProgressBar.isAutoLoading = false
                    activity.binding.fbStop.hide()
                }
            }

            10 -> {
                val source = result as BookSource
                val activity = target as BookSourceEditActivity
                val intent = Intent(activity, SourceLoginActivity::class.java)
                // NEW_TASK is added, and the login screen receives type bookSource with the
                // source's bookSourceUrl as key.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("type", "bookSource")
                intent.putExtra("key", source.bookSourceUrl)
                activity.startActivity(intent)
            }

            12 -> {
                val bookUrl = result as String
                val booksAdapter = (target as BooksFragment).booksAdapter
                // Kind 12 stops at the first item whose book URL equals the result and notifies
                // only that index with refresh and lastUpdateTime payload keys. Items with a null
                // book are skipped, and with no match nothing is notified.
                for ((index, item) in booksAdapter.items.withIndex()) {
                    val book = (item as BaseBookshelfAdapter.BookshelfItem).book
                    if (book != null && book.bookUrl == bookUrl) {
                        booksAdapter.notifyItemChanged(
                            index,
                            bundleOf(Pair("refresh", null), Pair("lastUpdateTime", null))
                        )
                        break
                    }
                }
            }

            13 -> {
                val list = result as List<Nothing>
                val fragment = target as BookstoreTabFragment
                // Kind 13 replaces the tab modes and clears the fragment cache before rebuilding
                // the pager, so no cached page outlives its tab.
                fragment.modes.clear()
                val tabList = fragment.modes
                tabList.addAll(list)
                fragment.fragmentCache.clear()
                // The offscreen limit equals the tab count, so every tab's page stays alive.
                fragment.binding.viewPager.offscreenPageLimit = tabList.size
                fragment.binding.viewPager.isUserInputEnabled = false
                fragment.binding.magicIndicator.setBackgroundColor(0)
                val navigator = CommonNavigator(fragment.activity)
                navigator.setScrollPivotX(0.8f)
                navigator.setAdapter(BookstoreTabNavigatorAdapter(fragment))
                fragment.binding.magicIndicator.setNavigator(navigator)
                // Unregistering first keeps the same page listener from being registered twice
                // when kind 13 runs again.
                fragment.binding.viewPager.unregisterOnPageChangeCallback(fragment.indicatorPageListener)
                fragment.binding.viewPager.registerOnPageChangeCallback(
                    fragment.indicatorPageListener
                )
                // The indicator is hidden for zero or one tab and shown for two or more.
                if (tabList.size < 2) {
                    fragment.binding.magicIndicator.visibility = View.GONE
                } else {
                    fragment.binding.magicIndicator.visibility = View.VISIBLE
                }
                val loadingLayout = fragment.binding.loadingLayout
                loadingLayout.showLayout(loadingLayout.contentId)
                // A fresh adapter is set after the content layout is shown. The channel style for
                // tab 0 is posted so it runs after the pager handles this change.
                fragment.binding.viewPager.adapter = fragment.BookstoreAdapter2(fragment)
                fragment.binding.viewPager.post { fragment.applyChannelStyle(0) }
            }

            14 -> {
                val list = result as List<Nothing>
                val fragment = target as YellowClassifyFragment
                val tagAdapter = fragment.tagAdapter
                // Kind 14 gives the same list to both adapters and fully refreshes each one.
                tagAdapter.blocks = list
                tagAdapter.notifyDataSetChanged()
                val catalogAdapter = fragment.categoryAdapter
                catalogAdapter.blocks = list
                catalogAdapter.notifyDataSetChanged()
            }

            // Kind 15 passes the result string to the load-more view's showLoading.
            15 -> (target as RankingFragment).loadMoreView.showLoading((result as String))
            16 -> {
                val indexed = result as IndexedValue<*>
                // Kind 16 unpacks the IndexedValue into index and value, calls the function with
                // them and returns its Boolean.
                return (target as (Int, Any?) -> Boolean).invoke(indexed.index, indexed.value)
            }

            else -> {
                val it = result as String
                val fragment = target as BookshelfFragment1
                // Any other kind sets the bookshelf title bar's toolbar as the fragment's support
                // toolbar.
                fragment.setSupportToolbar(fragment.binding.titleBar.toolbar)
            }
        }
        // Every kind except 16 ends here with Unit.
        return Unit
    }
}
