/*
 * Routes a click to one of several screen actions picked by actionId. The actions are dismissing
 * popups and dialogs, showing the speed popup, reloading book info, opening a review or tip-color
 * dialog, starting Google sign-in, closing a host activity, or toggling the night theme. Some
 * branches log an analytics event before acting. Ids 10 and 13 have no branch of their own, so
 * like any id outside 1..14 they reach the else branch, which casts target to VipShopActivity.
 */
package com.google.android.material.textfield

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import dialog.ShapeAttributes
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.book.audio.CustomTimingPopup
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.bookmark.BookmarkDialog
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.config.CoverRuleConfigDialog
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.ui.googlelogin.LoginActivity
import io.legado.app.ui.main.ReviewDialog
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.my.SettingActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.showDialogFragment

/**
 * Same pattern: actionId selects the branch and target must match it. Any id outside 1..14 is
 * treated as VipShopActivity.
 */
class TextFieldActionClickListener(val target: Any, val actionId: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (actionId) {
      1 -> (target as CustomTimingPopup).dismiss()
      2 -> {
        val activity = target as NewAudioPlayActivity
        NewAudioPlayActivity.trackEvent("speed")
        activity.showSpeedPopup()
      }
      3 -> (target as BookmarkDialog).dismiss()
      4 -> (target as GroupSelectDialog).dismissAllowingStateLoss()
      // Reload is skipped while a load is already marked in progress or no book is set, so
      // repeated taps during loading start nothing. loadBookInfo itself runs inside the view
      // model's execute call.
      5 -> {
        val activity = target as NewBookInfoActivity
        if (!activity.isLoading) {
          val book = activity.book
          if (book != null) {
            val model = activity.viewModel
            model.execute { model.loadBookInfo(book) }
          }
        }
      }
      6 -> {
        UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "more")
        val dialog = ReviewDialog()
        (target as AudioBookInfoActivity).showDialogFragment(dialog)
      }
      7 -> (target as ReadMenu).hideMenu()
      8 -> {
        val dialog = target as ClickActionConfigDialog
        // The clicked view is handed to the callback together with the chosen action. v must be
        // non-null here, since v!! throws otherwise.
        dialog.selectAction { action -> dialog.upActionView(v!!, action) }
      }
      9 -> {
        val dialog = target as TipConfigDialog
        val context = dialog.context
        // A detached dialog has no context, so nothing is shown. The picker offers three labels
        // and passes the chosen position, 0 to 2, to upTipColor.
        if (context != null) {
          ShapeAttributes.showDialogBlock(context) {
            setItems(listOf("\u9ed8\u8ba4", "\u8ddf\u968f\u6587\u5b57\u989c\u8272", "\u81ea\u5b9a\u4e49")) { _, index -> dialog.upTipColor(index) }
          }
        }
      }
      11 -> {
        val activity = target as LoginActivity
        // The animation is made visible before sign-in is launched. The result comes back to the
        // activity's onActivityResult under request code 2200.
        activity.binding.lottieView.visibility = View.VISIBLE
        val intent: Intent = GoogleSignInHelper.signInClient.signInIntent
        activity.startActivityForResult(intent, 2200)
      }
      12 -> {
        // The fragment's activity is null when it is not attached, and then the click is ignored.
        val activity = (target as TingTagResultFragment).activity
        if (activity != null) {
          activity.finish()
        }
      }
      14 -> {
        // The flag is flipped first so that applyDayNight and the switch both see the new value.
        // Starting from false, the theme becomes night and nightSwitch is selected.
        AppConfig.isNightTheme = !AppConfig.isNightTheme
        val activity = target as SettingActivity
        ThemeConfig.applyDayNight(activity)
        activity.binding.nightSwitch.isSelected = AppConfig.isNightTheme
        AppConfig.isNightTheme
      }
      else -> (target as VipShopActivity).finish()
    }
  }
}
