package io.legado.app.ui.association

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import appcontext.AppContextHolder

import com.lxj.xpopup.core.BasePopupView

import dialog.DialogBuilder
import io.legado.app.lib.dialogs.alert
import com.lxj.xpopup.core.PopupInfo

import io.legado.app.ad.overseas.dialog.ChapterEndFreeTodayDialog
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.model.analyzeRule.AlertCallbackDispatcher
import io.legado.app.model.analyzeRule.ConfirmActionDispatcher
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.import_.local.RootViewGetter
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleEditDialog
import io.legado.app.ui.login.SourceLoginActivity
import io.legado.app.ui.login.SourceLoginDialog
import io.legado.app.ui.main.ranking.RankingTabNavigatorAdapter
import io.legado.app.ui.main.ranking.RankingTabFragment
import io.legado.app.ui.main.ranking.GenderItem
import io.legado.app.ui.pay.order.OrderAdapter
import io.legado.app.utils.getPrefInt
import io.legado.app.ui.pay.order.OrderActivity
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.getPrefString
import io.legado.app.utils.visible

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import pager.IndicatorPageChangeListener

/**
 * One Function1 shared by many screens. kind chooses the branch, and each branch fixes the type of
 * both target and o. A kind paired with the wrong target or argument throws ClassCastException
 * instead of being skipped. Every numbered branch returns Unit.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            1 -> {
                val duration = o as Int
                val activity = target as NewAudioPlayActivity
                // The seek bar maximum is the raw duration, so progress values must use the same
                // unit.
                activity.binding.playerProgress.setMax(duration)
                val text = activity.progressTimeFormat.format(duration.toLong())
                activity.binding.tvEndTime.text = text
                // The separated label shows the same formatted text after a slash, so a text T
                // appears as " / T".
                activity.binding.tvTotalTimeSeparated.text = " / $text"
                activity.progressTimeFormat.format(duration.toLong())
                return Unit
            }
            2 -> {
                val source = o as String
                val dialog = target as ChangeChapterSourceDialog
                dialog.binding.loadingView.hide()
                // callBack may be null. The dialog is dismissed either way.
                // dismissAllowingStateLoss avoids an IllegalStateException if the host state is
                // already saved.
                dialog.callBack?.replaceContent(source)
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            3 -> {
                val alert = o as DialogBuilder<*>
                val activity = target as ImportBookActivity
                alert.setMessage("\u4f7f\u7528js\u5904\u7406\u6587\u4ef6\u540d\u53d8\u91cfsrc\uff0c\u5c06\u4e66\u540d\u4f5c\u8005\u5206\u522b\u8d4b\u503c\u5230\u53d8\u91cfname author")
                val alertBinding = DialogEditTextBinding.inflate(activity.layoutInflater)
                val editView = alertBinding.editView
                editView.hint = "js"
                // The field is prefilled from the "bookImportFileName" preference. With no saved
                // value, the default is null and the field shows empty text.
                editView.setText(AppContextHolder.context.getPrefString("bookImportFileName", null))
                alert.setCustomViewProvider(RootViewGetter(alertBinding, 0))
                alert.setOkButton(ConfirmActionDispatcher(alertBinding, 5))
                alert.show()
                return Unit
            }
            4 -> {
                // The argument is only checked to be an Int. Its value is not used.
                o as Int
                val activity = target as RemoteBookActivity
                activity.resultLauncher.launch(LaunchConfigDispatcher(activity, 5))
                return Unit
            }
            5 -> {
                val books = o as List<SearchBook>?
                val activity = target as NewBookInfoActivity
                val binding = activity.binding
                val titleView = binding.layoutAuthorBooks.titleView
                // The title is shown only for a non-null, non-empty list. It is hidden for null or
                // empty.
                titleView.visibility = if (books != null && !books.isEmpty()) View.VISIBLE else View.GONE
                val adapter = binding.layoutAuthorBooks.recyclerView.adapter as? NewBookInfoActivity.AuthorOtherBookAdapter
                if (adapter != null) {
                    adapter.books = books!!
                    adapter.notifyDataSetChanged()
                }
                // The empty view is hidden only when results exist. Otherwise it keeps its current
                // visibility.
                if (books != null && !books.isEmpty()) {
                    activity.binding.emptyView.visible(false)
                }
                return Unit
            }
            6 -> {
                val book = o as Book
                val activity = target as BookInfoEditActivity
                val binding = activity.binding
                binding.tieBookName.setText(book.name)
                binding.tieBookAuthor.setText(book.author)
                // Spinner index: image 2, audio 1, anything else 0. Image is tested first, so a
                // book matching both gets 2.
                val type = if (BookHelp.isImage(book)) {
                    2
                } else if (BookHelp.isAudio(book)) {
                    1
                } else {
                    0
                }
                binding.spType.setSelection(type)
                binding.tieCoverUrl.setText(book.displayCover)
                binding.tieBookIntro.setText(book.displayIntro)
                // This runs after the cover URL field is filled, so the cover refresh follows the
                // new value.
                activity.updateCover()
                return Unit
            }
            8 -> {
                o as Int
                // The popup closes on Back or an outside touch. It draws no shadow.
                val config = PopupInfo()
                config.isDismissOnBackPressed = true
                config.isDismissOnTouchOutside = true
                config.hasShadowBg = false
                val activity = target as ReadBookActivity
                val view: BasePopupView = ChapterEndFreeTodayDialog(activity)
                view.popupInfo = config
                view.show()
                return Unit
            }
            9 -> {
                val isEmpty = o as Boolean
                if (isEmpty) {
                    val activity = target as SearchActivity
                    if (activity.viewModel.searchKey.length != 0) {
                        activity.alert("\u641c\u7d22\u7ed3\u679c\u4e3a\u7a7a", AlertCallbackDispatcher(activity, 7))
                        return Unit
                    }
                }
                return Unit
            }
            10 -> {
                val source = o as BookSource
                val context: Context = target as BookSourceEditActivity
                val intent = Intent(context, BookSourceDebugActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("key", source.bookSourceUrl)
                context.startActivity(intent)
                return Unit
            }
            11 -> {
                o as DialogInterface
                val activity = target as TxtTocRuleActivity
                val viewModel = activity.viewModel
                // The selection is copied into an array and spread into the vararg delete. The
                // argument is only checked to be a DialogInterface.
                val rules = activity.adapter.selection.toTypedArray()
                viewModel.del(*rules)
                return Unit
            }
            12 -> {
                val txtTocRule = o as TxtTocRule
                val d = target as TxtTocRuleEditDialog
                d.ok(txtTocRule)
                return Unit
            }
            13 -> {
                val source = o as BaseSource
                val activity: FragmentActivity = target as SourceLoginActivity
                val loginUi = source.loginUi
                // The login dialog opens only when the source has a non-empty loginUi. A null or
                // empty value does nothing.
                if (loginUi != null && loginUi.length != 0) {
                    val fragment = SourceLoginDialog::class.java.newInstance() as DialogFragment
                    fragment.arguments = Bundle()
                    fragment.show(activity.supportFragmentManager, SourceLoginDialog::class.java.name)
                }
                return Unit
            }
            14 -> {
                val data = o as List<GenderItem>?
                val fragment = target as RankingTabFragment
                // Tabs and fragments are replaced, not appended. A repeated result therefore
                // rebuilds the bar instead of adding duplicates.
                fragment.tabs.clear()
                val tabs = fragment.tabs
                tabs.addAll(data!!)
                fragment.tabFragments.clear()
                // Color 0 is fully transparent.
                fragment.binding.magicIndicator.setBackgroundColor(0)
                val activity = fragment.activity
                val navigator = CommonNavigator(activity)
                navigator.setScrollPivotX(0.8f)
                navigator.setAdapter(RankingTabNavigatorAdapter(fragment))
                fragment.binding.magicIndicator.setNavigator(navigator)
                val titleContainer = navigator.titleContainer!!
                // Each setPadding call reads the other three sides back from the view, so setting
                // the right side later keeps the left side set here. For example, at density 2.0,
                // 30dp is about 60px.
                titleContainer.setPadding(
                    DensityUtils.dp2px(fragment.requireContext(), 30.0f),
                    titleContainer.paddingTop,
                    titleContainer.paddingRight,
                    titleContainer.paddingBottom,
                )
                val paddingRight = DensityUtils.dp2px(fragment.requireContext(), 30.0f)
                titleContainer.setPadding(
                    titleContainer.paddingLeft,
                    titleContainer.paddingTop,
                    paddingRight,
                    titleContainer.paddingBottom,
                )
                val indicator = fragment.binding.magicIndicator
                // This keeps the indicator moving in step with swipes on the pager.
                fragment.binding.viewPager.addOnPageChangeListener(IndicatorPageChangeListener(indicator))
                // The tab bar is only shown when there is more than one tab
                if (tabs.size < 2) {
                    fragment.binding.magicIndicator.visibility = View.GONE
                } else {
                    fragment.binding.magicIndicator.visibility = View.VISIBLE
                }
                val viewPager = fragment.binding.viewPager
                val childFragmentManager = fragment.childFragmentManager
                // The adapter is attached only after tabs is refilled, so the page count matches
                // the new data.
                viewPager.adapter = fragment.RankingPagerAdapter(childFragmentManager)
                // Posting delays this work until the pager has handled the adapter change queued
                // above.
                fragment.binding.viewPager.post { fragment.binding.viewPager.currentItem = fragment.requireContext().getPrefInt("rankingTabFirstVisible") }
                return Unit
            }
            15 -> {
                val data = o as List<OrderAdapter.OrderItem>?
                val activity = target as OrderActivity
                // A null or empty list shows the empty state. Only real data switches to content.
                if (data != null && !data.isEmpty()) {
                    val loadingLayout = activity.binding.loadingLayout
                    loadingLayout.showLayout(loadingLayout.contentId)
                    activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    val recyclerView = activity.binding.recyclerView
                    val adapter = activity.adapter
                    recyclerView.adapter = adapter
                    // The orders are appended. A second delivery adds to the existing list instead
                    // of replacing it.
                    adapter.items.addAll(data)
                    adapter.notifyDataSetChanged()
                } else {
                    val loadingLayout = activity.binding.loadingLayout
                    loadingLayout.showLayout(loadingLayout.emptyResId)
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
