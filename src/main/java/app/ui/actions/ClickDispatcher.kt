/*
 * Routes clicks for many screens through one View.OnClickListener. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the class that kind expects before
 * acting on it. Kinds 3 through 12 advance playback, launch pickers, start activities, dialogs or
 * a service, or post an event. Unlisted kinds, such as 10, do nothing. A target that doesn't match
 * its kind throws ClassCastException only when the click happens, not at construction.
 */
package app.ui.actions

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.os.bundleOf

import com.jeremyliao.liveeventbus.LiveEventBus

import io.legado.app.help.book.BookHelp
import io.legado.app.model.AppModelHolder
import io.legado.app.model.CheckSourceState
import io.legado.app.service.CheckSourceService
import io.legado.app.ui.association.ImportDictRuleDialog
import io.legado.app.ui.association.ImportExecuteBlock
import io.legado.app.ui.association.ImportReplaceRuleDialog
import io.legado.app.ui.association.ImportResultBlock
import io.legado.app.ui.association.ImportResultHandler
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.group.GroupEditDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.PaddingConfigDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.yellow.YellowResultFragment
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.widget.LastReadView
import io.legado.app.ui.widget.checkbox.SmoothCheckBox
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.showDialogFragment

import java.util.HashMap

// Shared click listener; kind selects which target's click handling runs.
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                (target as NewAudioPlayActivity).logEnter("next")
                AppModelHolder.next()
            }
            4 -> {
                val this_ = target as GroupEditDialog
                this_.launcher.launch(null)
            }
            5 -> {
                val this_ = target as NewBookInfoActivity
                UmengHelper.sendEventWithAttr("pay", "PayEntry", "NewBookInfoActivity")
                val vipShopIntent = Intent(this_, VipShopActivity::class.java)
                vipShopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this_.startActivity(vipShopIntent)
            }
            6 -> {
                val this_ = target as ReadStyleDialog
                // This dialog is dismissed before the padding dialog opens.
                // dismissAllowingStateLoss does not throw if the host's state was already saved.
                this_.dismissAllowingStateLoss()
                val activity = this_.activity
                // Only a ReadBookActivity host opens the padding dialog. A null activity from a
                // detached dialog, or any other host, just closes this dialog.
                if (activity is ReadBookActivity) {
                    // Created reflectively and given an empty Bundle so its arguments are never
                    // null when shown.
                    val paddingConfigDialog = PaddingConfigDialog::class.java.newInstance()
                    paddingConfigDialog.arguments = Bundle()
                    activity.showDialogFragment(paddingConfigDialog)
                }
            }
            7 -> {
                val this_ = target as ReadTomatoStyleDialog
                this_.applyPageAnim(1)
            }
            8 -> {
                val this_ = target as BookSourceActivity
                val stopIntent = Intent(this_, CheckSourceService::class.java)
                stopIntent.action = "stop"
                this_.startService(stopIntent)

                // Clears the shared checking flag so any code reading CheckSourceState sees no
                // check in progress.
                CheckSourceState.checking = false
                // Notifies every row, from 0 to itemCount, with a payload whose checkSourceMessage
                // is null. This allows a partial rebind instead of a full one when the adapter
                // handles payloads.
                this_.adapter.notifyItemRangeChanged(
                    0,
                    this_.adapter.itemCount, bundleOf(
                        Pair("checkSourceMessage", null)
                    )
                )
            }
            9 -> {
                val this_ = target as YellowResultFragment
                // The activity is null when the fragment is detached, and then the click has no
                // effect.
                this_.activity?.finish()
            }
            11 -> {
                val this_ = target as MineSelectDialog
                // Selecting index 2 posts nothing. Every other index posts option2Str on the
                // eventTag channel, and the dialog is dismissed in both cases.
                if (this_.selectedIndex != 2) {
                    LiveEventBus
                        .get<String>(this_.eventTag)
                        .post(this_.option2Str)
                }
                this_.dismiss()
            }
            12 -> {
                val this_ = target as LastReadView
                val book = this_.book
                // Without a book, the click is ignored entirely, including the analytics event.
                if (book != null) {
                    val eventMap = HashMap<String, Any?>()
                    eventMap["page"] = "last_read"
                    eventMap["position"] = "last_read_click"
                    UmengHelper.sendEvent("click", eventMap)
                    // Audio books open the audio player and all others open the reader. Both pass
                    // bookUrl as the only extra and add NEW_TASK, which starting from a
                    // non-activity context requires.
                    if (BookHelp.isAudio(book)) {
                        val intent = Intent(this_.context, NewAudioPlayActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("bookUrl", book.bookUrl)
                        this_.context.startActivity(intent)
                    } else {
                        val intent = Intent(this_.context, ReadBookActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("bookUrl", book.bookUrl)
                        this_.context.startActivity(intent)
                    }
                }
            }
        }
    }
}
