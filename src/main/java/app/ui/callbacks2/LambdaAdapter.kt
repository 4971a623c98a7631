/*
 * Turns a stored target and an integer kind into one single-argument function, so one class can
 * serve as many unrelated callbacks across reading, search, settings, WebDAV and payment screens.
 * Each call casts the target and the argument to the types its kind expects. It then fills in the
 * argument (request builders, file-picker parameters), updates the target's views or view model,
 * or forwards to a method on the target. Most branches return Unit; kind 14 returns a Boolean, and
 * kind 20 and the fallback return whatever their delegate returns.
 */
package app.ui.callbacks2

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingResultModel
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.lib.webdav.WebDav
import io.legado.app.ui.association.AddToBookshelfDialog
import io.legado.app.ui.association.ImportThemeDialog
import io.legado.app.ui.book.info.BookInfoCallback
import io.legado.app.ui.book.info.audio.SimilarFragment
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.page.ReadView
import io.legado.app.ui.book.read.page.entities.TextPos
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.config.BackupConfigFragment
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.my.SettingActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.ui.rss.source.manage.RssSourceActivity
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.visible
import app.ui.actions.ClickDispatcher
import language.LanguageConfig
import payment.PayChannel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Dispatches a one-argument callback on [target], chosen by [kind]. */
class LambdaAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts target and arg to fixed types, so a mismatch throws ClassCastException. Any
     * kind without a branch below falls to the last branch and expects a ReadView target.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Stores the chosen string as the preference value; a null arg fails the cast to
            // non-null String and throws.
            0 -> {
                (target as IconListPreference).value = arg as String
                Unit
            }
            // Sets up a WebDAV PROPFIND on the target's URL; Depth 0 limits the answer to that
            // resource alone, not its children, and the body asks only for resourcetype, which
            // tells whether the URL is a collection.
            1 -> {
                val builder = arg as Request.Builder
                builder.url((target as WebDav).url)
                builder.addHeader("Depth", "0")
                builder.method(
                    "PROPFIND",
                    "<?xml version=\"1.0\"?>\n            <propfind xmlns=\"DAV:\">\n               <prop>\n                  <resourcetype />\n               </prop>\n            </propfind>"
                        .toRequestBody("application/xml".toMediaType())
                )
                Unit
            }
            2 -> {
                val book = arg as Book?
                val dialog = target as AddToBookshelfDialog
                // A null book shows a toast and leaves the dialog open; otherwise the reader is
                // started while the fragment is still attached, because startActivity needs a
                // host, and the dialog is dismissed after that.
                if (book != null) {
                    val intent = Intent(dialog.requireContext(), ReadBookActivity::class.java)
                    intent.putExtra("bookUrl", book.bookUrl)
                    dialog.startActivity(intent)
                    dialog.dismiss()
                } else {
                    ToastHelper.showResToastInFragment(dialog, R.string.no_book)
                }
                Unit
            }
            4 -> {
                val builder = arg as Request.Builder
                val url = target as String
                // A target ending in the marker is cut at the marker's first occurrence, so
                // "X#requestWithoutUA" requests "X"; header() then replaces any User-Agent with
                // the literal string "null" rather than adding a second one.
                if (url.endsWith("#requestWithoutUA")) {
                    builder.url(url.substringBefore("#requestWithoutUA"))
                    builder.header("User-Agent", "null")
                } else {
                    builder.url(url)
                }
                Unit
            }
            // The callback itself may be null, in which case nothing happens; the book may not,
            // since the cast is to non-null Book.
            5 -> {
                val book = arg as Book
                (target as BookInfoCallback?)?.invoke(book)
                Unit
            }
            6 -> {
                val list = arg as List<SearchBook>?
                val binding = (target as SimilarFragment).binding
                // The title shows only for a non-empty list: null or an empty list hides it.
                binding.layoutNewDetailSimilarBooklist.titleText.visibility =
                    if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
                val rvSimilarBook = binding.layoutNewDetailSimilarBooklist.recyclerView
                val adapter = rvSimilarBook.adapter as? SimilarFragment.RecoBookAdapter
                // The list is handed over only when the recycler holds a RecoBookAdapter, and in
                // that case a null list throws at the !!; notifyDataSetChanged redraws every row.
                if (adapter != null) {
                    adapter.books = list!!
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            // Kinds 7 through 10 ignore arg and only call into the target.
            7 -> {
                (target as QMSearchActivity).viewModel.clearHistory()
                Unit
            }
            8 -> {
                (target as ReadBookActivity).binding.readMenu.refresh()
                Unit
            }
            9 -> {
                (target as ReadAloudDialog).updateView()
                Unit
            }
            10 -> {
                (target as SearchActivity).viewModel.historyModel.update("", true)
                Unit
            }
            11 -> {
                val msg = arg as String
                val activity = target as BookSourceActivity
                val snackBar = activity.snackBar
                // Reuses an open snackbar by rewriting the message view of its content layout, the
                // snackbar view's first child, so repeated progress messages update one bar
                // instead of stacking new ones.
                if (snackBar != null) {
                    ((snackBar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.text = msg
                } else {
                    // LENGTH_INDEFINITE keeps the bar up until the cancel action or other code
                    // dismisses it.
                    val snackbar = Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction(R.string.cancel, ClickDispatcher(activity, 8))
                    snackbar.show()
                    // Storing the new snackbar is what sends the next message down the update
                    // branch above.
                    activity.snackBar = snackbar
                }
                Unit
            }
            12 -> {
                val list = arg as List<SearchBook>?
                val fragment = target as TagResultFragment
                // The loading indicator stops before either branch, so it stops even when a null
                // list then throws.
                fragment.loadMoreView.stopLoading()
                // A refresh starts a new adapter with the same filters, while any other load
                // appends results. In both branches a null list throws.
                if (fragment.isRefresh) {
                    // The filters are read from the old adapter before it is replaced, so the
                    // fresh adapter keeps them.
                    val tagResult = fragment.adapter.tagResult
                    val books = list!!
                    val adapter = TagResultAdapter(fragment.requireContext(), fragment)
                    adapter.tagResult = tagResult
                    fragment.adapter = adapter
                    fragment.binding.recyclerView.adapter = adapter
                    // An empty list shows the adapter's no-more state.
                    adapter.addBooks(books)
                    // Clearing the flag makes the next load append to this adapter instead of
                    // replacing it.
                    fragment.isRefresh = false
                } else {
                    val adapter = fragment.adapter
                    adapter.addBooks(list!!)
                }
                Unit
            }
            13 -> {
                // Fills the file-picker request before launch: a localized title, mode 1 and only
                // zip files allowed.
                val param = arg as HandleFileContract.HandleFileParam
                param.title = (target as BackupConfigFragment).getString(R.string.select_restore_file)
                param.mode = 1
                param.allowExtensions = arrayOf("zip")
                Unit
            }
            // Colors at or above 0.5 relative luminance count as too light for a night background:
            // white (1.0) toasts and returns true, black (0.0) returns false with no toast.
            14 -> if (ColorUtils.calculateLuminance(arg as Int) >= 0.5) {
                ToastHelper.showResToastInFragment(target as ThemeConfigFragment, R.string.night_background_too_light)
                true
            } else {
                false
            }
            16 -> {
                val model = arg as TingResultModel?
                val adapter = (target as TingTagResultFragment).adapter
                // The result model is only required to be present; nothing is taken from it.
                model!!
                Unit
            }
            17 -> {
                val language = arg as String
                val activity = target as SettingActivity
                // The choice is compared with the localized names, so any other string leaves both
                // the label and the language setting unchanged.
                val traditional = activity.resources.getString(R.string.traditional_chinese)
                val simplified = activity.resources.getString(R.string.simplified_chinese)
                if (language == traditional) {
                    activity.binding.languageTv.text = traditional
                    LanguageConfig.setTraditionalChinese(true)
                } else if (language == simplified) {
                    activity.binding.languageTv.text = simplified
                    LanguageConfig.setTraditionalChinese(false)
                }
                Unit
            }
            19 -> {
                val activity = target as VipShopActivity
                // Choosing one channel deselects the other, and NULL leaves both views as they
                // were. A null channel throws NoWhenBranchMatchedException.
                when (arg as PayChannel?) {
                    PayChannel.GOOGLE -> {
                        activity.binding.googleChannelLayout.isSelected = true
                        activity.binding.paypalChannelLayout.isSelected = false
                    }
                    PayChannel.PAYPAL -> {
                        activity.binding.paypalChannelLayout.isSelected = true
                        activity.binding.googleChannelLayout.isSelected = false
                    }
                    PayChannel.NULL -> {}
                    null -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Returns whatever the activity's confirm handler returns, not Unit.
            20 -> RssSourceEditActivity.onDialogConfirm(target as RssSourceEditActivity, arg as DialogInterface)
            21 -> {
                val activity = target as RssSourceActivity
                val model = activity.viewModel
                // The current selection is copied to an array and spread into the vararg save; an
                // empty selection calls saveSources with no sources.
                val sources = activity.adapter.selection.toTypedArray()
                model.saveSources(*sources)
                Unit
            }
            else -> ReadView.handleTouchAction(target as ReadView, arg as TextPos)
        }
    }
}
