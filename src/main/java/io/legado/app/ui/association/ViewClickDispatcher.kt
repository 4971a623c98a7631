/*
 * Sends clicks from several screens through one View.OnClickListener. The index fixed at
 * construction picks a branch, and that branch casts target to the type it expects. Most branches
 * act only on the target. Others also write AppConfig, post on LiveEventBus or send a UmengHelper
 * event. Any index without a branch, such as 1 or 12, makes the click do nothing.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.lib.dialogs.selector
import io.legado.app.lib.dialogs.showActionDialog
import io.legado.app.R
import io.legado.app.help.SelectorCallback
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.import_.local.PhoneDocFragment
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.config.ChineseConverter
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.widget.LastReadView
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.gone
import java.util.HashMap

// Click listener that dispatches by index to the handler of the target it was created for.
class ViewClickDispatcher(
    val target: Any?,
    val index: Int
) : View.OnClickListener {
    /**
     * Each index expects one target type, and a mismatched target throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (index) {
            2 -> {
                val activity = target as NewAudioPlayActivity
                NewAudioPlayActivity.trackEvent("play")
                activity.togglePlayback()
            }
            3 -> (target as ChangeChapterSourceDialog).binding.clToc.gone()
            4 -> {
                val fragment = target as PhoneDocFragment
                // Shows the fragment's popup anchored at anchorView, handing it an
                // ActionDispatcher built from this fragment and index 8.
                fragment.popupHelper.show(fragment.binding.anchorView, ActionDispatcher(fragment, 8))
            }
            5 -> {
                val activity = target as RemoteBookActivity
                // The emptiness check keeps removeLast from throwing NoSuchElementException. The
                // last dirList entry is dropped before the listing is refreshed.
                if (activity.viewModel.dirList.isNotEmpty()) {
                    activity.viewModel.dirList.removeLast()
                    activity.refreshDir()
                }
            }
            6 -> showActionDialog(target as NewBookInfoActivity)
            7 -> {
                val activity = target as AudioBookInfoActivity
                val book = activity.viewModel.getBook(false)
                // If getBook(false) returns null, no search is started.
                if (book != null) {
                    val intent = Intent(activity, SearchActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The book's author goes to SearchActivity under the extra "key".
                    intent.putExtra("key", book.author)
                    activity.startActivity(intent)
                }
            }
            8 -> {
                val converter = target as ChineseConverter
                // Swaps type 1 and type 2 in both directions. Each swap saves the new type to
                // AppConfig before updating the converter and calling onChanged. Any other stored
                // type matches neither case and is left alone.
                when (AppConfig.chineseConverterType) {
                    1 -> {
                        AppConfig.chineseConverterType = 2
                        converter.upType(2)
                        converter.onChanged?.invoke()
                    }
                    2 -> {
                        AppConfig.chineseConverterType = 1
                        converter.upType(1)
                        converter.onChanged?.invoke()
                    }
                }
            }
            9 -> {
                val fragment = target as ReadStyleDialog
                val context = fragment.context
                // If the dialog has no context, the click is ignored. Otherwise the indent choices
                // from R.array.indent open in a selector whose result goes to SelectorCallback(1).
                if (context != null) {
                    val title = fragment.getString(R.string.text_indent)
                    val indents = fragment.resources.getStringArray(R.array.indent)
                    selector(context, title, indents.toList(), SelectorCallback(1))
                }
            }
            10 -> (target as ReadTomatoStyleDialog).applyPageAnim(0)
            11 -> {
                val dialog = target as MineSelectDialog
                // option1Str is posted on eventTag only when selectedIndex isn't 1. The dialog is
                // dismissed in every case.
                if (dialog.selectedIndex != 1) {
                    LiveEventBus.get<String>(dialog.eventTag).post(dialog.option1Str)
                }
                dialog.dismiss()
            }
            13 -> {
                (target as LastReadView).visibility = View.GONE
                // Sends the close action as a "click" event with page "last_read" and position
                // "last_read_close".
                val map = HashMap<String, Any?>()
                map["page"] = "last_read"
                map["position"] = "last_read_close"
                UmengHelper.sendEvent("click", map)
            }
        }
    }
}
