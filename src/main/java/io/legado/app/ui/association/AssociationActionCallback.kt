/*
 * Takes one incoming value and runs a screen-specific action picked by caseIndex, casting target
 * to that screen's type and value to the type the case expects. The cases fill DialogBuilder
 * instances with custom views or item lists, mirror a loading flag in progress bars, menus and
 * dialogs, refresh lists or content, and finish activities. Both casts happen only when invoke
 * runs, so a caseIndex paired with the wrong target or value fails there with ClassCastException.
 * Any index not listed falls to the else branch. Nothing is kept between calls beyond what each
 * case writes into its target or into global config.
 */
package io.legado.app.ui.association

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.core.BasePopupView
import dialog.DialogBuilder
import com.lxj.xpopup.core.PopupInfo
import resolver.InternalUtils
import io.legado.app.R
import io.legado.app.ad.overseas.dialog.AudioRewardContinueDialog
import io.legado.app.constant.AppConst
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RankingItem
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.ActivityBookReadBinding
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.TextFontWeightConverter
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.ranking.RankingItemFragment
import io.legado.app.ui.replace.edit.ReplaceEditActivity
import io.legado.app.ui.welcome.WelcomeActivity
import io.legado.app.utils.ContentState
import io.legado.app.utils.applyTint
import io.legado.app.utils.visible
import language.LanguageConfig

/**
 * Shared callback for several screens; [caseIndex] selects which screen's action runs on [target].
 */
class AssociationActionCallback(val target: Any?, val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Every branch ends in the Unit return below, so callers get no result from any case.
     */
    override fun invoke(value: Any?) {
        val receiver = target
        when (caseIndex) {
            0 -> {
                (receiver as FileAssociationActivity).handleUri(value as Uri)
            }
            2 -> {
                // The cast only checks the type; the number itself is never read.
                value as Int
                // Back press and an outside touch both dismiss the popup.
                val config = PopupInfo()
                config.isDismissOnBackPressed = true
                config.isDismissOnTouchOutside = true
                // The popup config allows dismissal by back press or outside touch and draws a
                // shadow background.
                config.hasShadowBg = true
                val activity = receiver as NewAudioPlayActivity
                val view: BasePopupView = AudioRewardContinueDialog(activity)
                view.popupInfo = config
                // The popup is stored on the activity before it is shown, so the activity holds
                // the open popup.
                activity.currentPopup = view
                view.show()
            }
            3 -> {
                // The edit field suggests entries from AppConst.charsets and starts with the
                // current export charset; the text is free-form, so any typed string, including an
                // empty one, is saved on OK.
                val builder = value as DialogBuilder<*>
                val binding = DialogEditTextBinding.inflate((receiver as CacheActivity).layoutInflater)
                val editView = binding.editView
                editView.setHint("charset name")
                editView.setFilterValues(AppConst.charsets)
                editView.setText(AppConfig.exportCharset)
                builder.setCustomViewProvider { binding.root }
                builder.setOkButton {
                    // The text is read when OK is tapped, so the saved value is what the user
                    // typed last, not the initial charset.
                    AppConfig.exportCharset = binding.editView.text.toString()
                }
                builder.setCancelButton()
            }
            4 -> {
                val loading = value as Boolean
                val dialog = receiver as ChangeBookSourceDialog
                // The progress bar follows the flag. The start/stop item shows a stop icon while
                // loading and a refresh icon otherwise; if findItem returns null, only the bar and
                // tint change.
                dialog.binding.refreshProgressBar.setAutoLoading(loading)
                if (loading) {
                    val item = dialog.binding.toolBar.menu.findItem(R.id.menu_start_stop)
                    if (item != null) {
                        item.setIcon(R.drawable.ic_stop_black_24dp)
                        item.setTitle(R.string.stop)
                    }
                } else {
                    val item = dialog.binding.toolBar.menu.findItem(R.id.menu_start_stop)
                    if (item != null) {
                        item.setIcon(R.drawable.ic_refresh_black_24dp)
                        item.setTitle(R.string.refresh)
                    }
                }
                val menu = dialog.binding.toolBar.menu
                val context = dialog.requireContext()
                // The tint is applied to the whole menu after the icon may have been swapped, in
                // both branches.
                menu.applyTint(context)
            }
            5 -> {
                val loading = value as Boolean
                val activity = receiver as AudioBookInfoActivity
                // true shows loadingDialog with a fixed message; false dismisses it, so the two
                // calls must arrive as a pair.
                if (loading) {
                    val dialog = activity.loadingDialog
                    dialog.setMessage("Loading.....")
                    dialog.show()
                } else {
                    activity.loadingDialog.dismiss()
                }
            }
            6 -> {
                value as String
                val activity = receiver as QMSearchActivity
                // The search runs only while the history panel is hidden. The query comes from the
                // search field, trimmed, not from value: "  abc " searches "abc".
                if (activity.binding.searchHistory.root.visibility != View.VISIBLE) {
                    activity.search(activity.searchET.text.toString().trim(), null)
                }
            }
            7 -> {
                value as String
                // The content is redrawn only while ContentState.needRefresh is set; this case
                // does not clear the flag.
                if (ContentState.needRefresh) {
                    (receiver as ActivityBookReadBinding).readView.refreshContent()
                }
            }
            8 -> {
                value as DialogInterface
                // On dismissal both the pending dialog and the activity's showing flag are reset,
                // so neither still records this dialog.
                ReadBook.pendingDialog = null
                (receiver as ReadBookActivity).dialogShowing = false
            }
            9 -> {
                val builder = value as DialogBuilder<*>
                val fragment = receiver as BgTextConfigDialog
                val binding = DialogEditTextBinding.inflate(fragment.layoutInflater)
                builder.setCustomViewProvider { binding.root }
                builder.setOkButton {
                    fragment.exportConfig(binding.editView.text.toString())
                }
                // The no button gets no action and only closes the dialog.
                builder.setNoButton(null)
            }
            10 -> {
                val builder = value as DialogBuilder<*>
                val converter = receiver as TextFontWeightConverter
                val stringArray = converter.context.resources
                    .getStringArray(R.array.text_font_weight)
                // The index passed to selectWeight is the position in R.array.text_font_weight:
                // tapping the second entry calls selectWeight(1).
                builder.setItems(stringArray.toList()) { _, index ->
                    converter.selectWeight(index)
                }
            }
            12 -> {
                val builder = value as DialogBuilder<*>
                val activity = receiver as BookSourceActivity
                val binding = DialogEditTextBinding.inflate(activity.layoutInflater)
                val editView = binding.editView
                editView.setHint(R.string.group_name)
                editView.setFilterValues(activity.groups.toList())
                // The dropdown is limited to 180 dp, converted to pixels for this device.
                editView.dropDownHeight = InternalUtils.dpToPixels(180f).toInt()
                builder.setCustomViewProvider { binding.root }
                builder.setOkButton {
                    // The raw text is passed on unchanged, even when empty.
                    activity.addToGroup(binding.editView.text.toString())
                }
                builder.setCancelButton()
            }
            13 -> {
                // Any exception closes the activity; the exception itself is not read.
                value as Exception
                (receiver as HandleFileActivity).finish()
            }
            14 -> {
                value as String
                val viewModel = (receiver as BookstoreTabFragment).viewModel
                // init runs inside the view model's execute block, not directly on the caller.
                viewModel.execute {
                    viewModel.init()
                }
            }
            15 -> {
                value as Boolean
                val fragment = receiver as ClassifyTabFragment
                // Each tab takes its label from classifyModels at the same index, so
                // classifyModels needs at least as many entries as tabViews or the lookup throws
                // IndexOutOfBoundsException.
                fragment.tabViews.forEachIndexed { index, view ->
                    val isDefault = !LanguageConfig.isTraditionalChinese()
                    var categoryName = fragment.classifyModels[index].categoryName
                    // The name is converted through LanguageConfig only when traditional Chinese
                    // is active; otherwise the stored name is shown as is.
                    if (!isDefault) {
                        categoryName = LanguageConfig.convert(categoryName)
                    }
                    view.text = categoryName
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<RankingItem>
                val adapter = (receiver as RankingItemFragment).itemAdapter
                val items = adapter.items
                // The adapter's items are replaced wholesale, then a full data-set change redraws
                // every row.
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            17 -> {
                (receiver as ReplaceEditActivity).showRule(value as ReplaceRule)
            }
            else -> {
                // The else branch handles any other caseIndex; the callback only checks the type
                // before the activity is finished.
                value as OnBackPressedCallback
                (receiver as WelcomeActivity).finish()
            }
        }
        return Unit
    }
}
