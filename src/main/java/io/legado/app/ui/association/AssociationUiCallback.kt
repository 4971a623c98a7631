/*
 * Picks a screen-specific action by caseIndex, casting target and value per case, like its
 * Unit-returning sibling, but invoke can return a value. Case 3 returns a view binding and every
 * other case returns Unit. The cases show a popup, edit a stored export file name, start or stop a
 * spinning refresh icon, close a screen for invalid content, set suggestion text, switch to the
 * tab whose channel matches a category name, and reset a page index. The casts happen only when
 * invoke runs, so a mismatched target or value throws ClassCastException there.
 */
package io.legado.app.ui.association

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import appcontext.AppContextHolder
import com.lxj.xpopup.core.BasePopupView
import dialog.DialogBuilder
import com.lxj.xpopup.core.PopupInfo
import io.legado.app.ad.overseas.dialog.AudioFreeTodayDialog
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.bookstore.ChannelRegistry
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.ting.XMLYFragment
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefString
import language.LanguageConfig

/**
 * Shared callback for several screens; [caseIndex] selects which screen's action runs on [target].
 */
class AssociationUiCallback(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The return is the binding for case 3 and Unit for every other case.
     */
    override fun invoke(value: Any?): Any? {
        val receiver = target
        when (caseIndex) {
            1 -> {
                value as Int
                val config = PopupInfo()
                config.isDismissOnBackPressed = true
                config.isDismissOnTouchOutside = true
                config.hasShadowBg = true
                val activity = receiver as NewAudioPlayActivity
                val view: BasePopupView = AudioFreeTodayDialog(activity)
                view.popupInfo = config
                // The popup is stored on the activity before show, so the activity holds the open
                // popup.
                activity.currentPopup = view
                view.show()
            }
            2 -> {
                val builder = value as DialogBuilder<*>
                builder.setMessage("Variable: name, author.")
                val binding = DialogEditTextBinding.inflate((receiver as CacheActivity).layoutInflater)
                val editView: TextView = binding.editView
                editView.setHint("file name js")
                // The field is prefilled from the "bookExportFileName" preference; with no stored
                // value the default is null, which shows an empty field.
                editView.setText(AppContextHolder.context.getPrefString("bookExportFileName", null))
                builder.setCustomViewProvider { binding.root }
                // OK writes the text back under the same key; cancel leaves the preference
                // unchanged.
                builder.setOkButton {
                    AppContextHolder.context
                        .putPrefString("bookExportFileName", binding.editView.text.toString())
                }
                builder.setCancelButton()
            }
            3 -> {
                value as ViewGroup
                // The binding wraps the activity's existing loadMoreView; the ViewGroup argument
                // is only type-checked.
                return ViewLoadMoreBinding.bind((receiver as ExploreShowActivity).loadMoreView)
            }
            4 -> {
                val loading = value as Boolean
                val activity = receiver as NewBookInfoActivity
                // The loading flag is stored on the activity before the animation starts or stops.
                activity.loading = loading
                if (loading) {
                    // The icon rotates from 0 to 359 degrees in 500 ms at constant speed and
                    // restarts endlessly, so it spins until cancelled.
                    val animator = ObjectAnimator.ofFloat(
                        activity.binding.toolbarBinding.ivRefresh, "rotation", 0.0f, 359.0f
                    )
                    activity.refreshAnimator = animator
                    animator?.duration = 500L
                    activity.refreshAnimator?.interpolator = LinearInterpolator()
                    activity.refreshAnimator?.repeatMode = ValueAnimator.RESTART
                    activity.refreshAnimator?.repeatCount = ValueAnimator.INFINITE
                    activity.refreshAnimator?.start()
                } else {
                    // cancel stops the rotation wherever it is, so the icon may rest at an angle.
                    activity.refreshAnimator?.cancel()
                }
            }
            5 -> {
                val invalid = value as Boolean
                // Only true acts: a converted message is toasted and the activity is closed. false
                // does nothing.
                if (invalid) {
                    val message = LanguageConfig.convert("\u5185\u5bb9\u5df2\u5931\u6548\uff01")
                    val activity = receiver as AudioBookInfoActivity
                    ToastHelper.showShortToast(activity, message)
                    activity.finish()
                }
            }
            7 -> {
                val text = value as String
                (receiver as BookstoreTabFragment).binding.tvSuggestWord.text = text
            }
            8 -> {
                val categoryName = value as String
                // Look up the channel type registered for this category name
                var channelType = ""
                // The last registry entry whose name equals the category wins. With no match,
                // channelType stays empty and the search below compares models against the empty
                // string.
                ChannelRegistry.channels.forEach { type, name ->
                    if (name == categoryName) {
                        channelType = type
                    }
                }
                val fragment = receiver as ClassifyTabFragment
                var targetIndex = -1
                // The last model with a matching channel type gives the index; a match at index 2
                // scrolls the pager smoothly to page 2.
                fragment.classifyModels.forEachIndexed { index, model ->
                    if (channelType == model.channelType) {
                        targetIndex = index
                    }
                }
                // -1 means no model matched, and the pager stays on its current page.
                if (targetIndex != -1) {
                    fragment.binding.viewPager.setCurrentItem(targetIndex, true)
                }
            }
            else -> {
                // The else branch resets pageIndex to 0; the string value is only type-checked.
                value as String
                (receiver as XMLYFragment).pageIndex = 0
            }
        }
        return Unit
    }
}
