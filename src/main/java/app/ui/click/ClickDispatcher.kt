/*
 * Routes clicks from several screens through one listener. The constructor fixes a target object
 * and an integer kind, and onClick picks a branch by kind, casts target to the class that branch
 * expects, and acts on it. Most branches open a screen, show a dialog or call a method on the
 * target. Kind 12 instead starts an asynchronous VIP lookup before finishing login. Target and
 * kind must match, because a mismatched pair fails at the cast when the click arrives, not when
 * the listener is built.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.network.ApiService
import app.ui.callbacks2.ActionLambda
import dialog.AlertDialogBuilder
import dialog.NegativeButtonListener
import dialog.PositiveButtonListener
import io.legado.app.R
import io.legado.app.data.entities.ErrorState
import io.legado.app.help.PresetData
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.http.ReadRecordDeleteCallback
import io.legado.app.model.BookCover
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.ui.association.PresetLayoutCallback
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.info.ClickActionCallback
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.config.CoverRuleConfigDialog
import io.legado.app.ui.googlelogin.LoginActivity
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.my.SettingActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.utils.UmengHelper

/**
 * 多个界面共用的点击监听器，由 `kind` 选择具体操作，`target` 为对应的界面对象。
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target with an unchecked as, so a target of the wrong class throws
     * ClassCastException here rather than being ignored.
     */
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as ImportRssSourceDialog).dismissAllowingStateLoss()
            3 -> {
                val a = target as NewAudioPlayActivity
                a.logEnter("clock")
                a.showTimingPopup()
            }
            5 -> {
                val a = target as AudioBookInfoActivity
                // The pay-entry event is sent before the shop opens, with this screen's name as
                // its attribute value.
                UmengHelper.sendEventWithAttr("pay", "PayEntry", "AudioBookInfoActivity")
                val i = Intent(a, VipShopActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                a.startActivity(i)
            }
            6 -> {
                val a = target as SearchMenu
                a.setVisibilityOrPadTablet(ErrorState(a, 5))
            }
            7 -> {
                val a = target as BgTextConfigDialog
                val newList = PresetData.readConfigs
                // names keeps the order of newList, so the position picked in the list dialog
                // points to the same entry in the list handed to PresetLayoutCallback.
                val names = newList.map { it -> it.name }
                // When context is null, no dialog is built and the click does nothing.
                a.context?.let {
                    AlertDialogBuilder(it).apply {
                        setTitleText("选择预设布局")
                        setItems(names, PresetLayoutCallback(1, newList, a))
                    }.showDialog()
                }
            }
            8 -> {
                val dialog = target as ClickActionConfigDialog
                dialog.selectAction(ClickActionCallback(3, dialog, v))
            }
            9 -> {
                val a = target as SearchActivity
                AlertDialogBuilder(a).also {
                    it.setTitle(R.string.draw)
                    it.setMessage(
                        R.string.sure_clear_search_history,
                    )
                    // Only the confirm button runs ActionLambda with code 9; the no button gets a
                    // null handler.
                    it.setYesButton(
                        { ActionLambda(a, 9)(it) },
                    )
                    it.setNoButton(null)
                }.showDialog()
            }
            10 -> {
                val a = target as SearchContentActivity
                // The guard avoids scrolling to position -1 on an empty list. With 5 items, it
                // scrolls to index 4 with offset 0.
                if (a.adapter.itemCount > 0) {
                    a.layoutManager.scrollToPositionWithOffset(
                        a.adapter.itemCount - 1,
                        0,
                    )
                }
            }
            12 -> {
                val bgAi = ApiService.Factory.create2()
                // The value returned by getVipInfo is not read; only whether the task succeeds or
                // fails matters here.
                val task = Coroutine.async { bgAi.getVipInfo() }
                val a = target as LoginActivity
                // onLoginSuccess runs once getVipInfo finishes. A failure is printed, and the
                // login still proceeds.
                task.onSuccess { a.onLoginSuccess() }
                task.onError {
                    it.printStackTrace()
                    a.onLoginSuccess()
                }
            }
            13 -> {
                val a = target as BookstoreTabFragment
                // The suggest-word view's current text is passed on as the query string.
                QMSearchActivity.Launcher.start(
                    a.requireContext(),
                    a.binding.tvSuggestWord.text.toString(),
                )
            }
            else -> {
                // Every kind not matched above, such as 0, 1, 4 or 11, reaches this branch, so
                // target must then be a VipShopActivity.
                val a = target as VipShopActivity
                // 未登录时跳转到登录页
                if (a.account == null) {
                    val i = Intent(a, LoginActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    a.startActivity(i)
                }
            }
        }
    }

}
