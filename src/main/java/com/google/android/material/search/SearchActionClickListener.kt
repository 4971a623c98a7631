/*
 * Routes a click to one of several screen actions chosen by the actionId fixed at construction.
 * The actions are closing search or dialogs, opening book details for the shared current book,
 * stepping up one document folder, stopping read-aloud, switching the page animation when it is
 * unlocked, and flipping the chapter list order. Ids with no branch, such as 1, 4 or 12, do
 * nothing on click. Nothing is kept between clicks except what the targets themselves hold, such
 * as the chapter fragment's isReversed flag.
 */
package com.google.android.material.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.databinding.DialogCheckSourceConfigBinding
import io.legado.app.model.AppModelHolder
import io.legado.app.model.TtsHelper
import io.legado.app.pay.paypal.PayPalCountry
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.import_.local.PhoneDocFragment
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.sameauthor.SameAuthorFragment
import io.legado.app.ui.book.search.SearchScopeDialog
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.toc.ChapterListFragment
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.pay.CurrencyExchangeDialog
import io.legado.app.utils.toastOnUi
import app.ads.reward.AdTimeLimiter
import androidx.activity.result.launch

/**
 * One listener class serves many screens. actionId picks the branch and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on click.
 */
class SearchActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (actionId) {
      0 -> {
        // hide() does nothing while the view is HIDDEN or HIDING, so a click during the hide
        // transition has no effect.
        (target as SearchView).hide()
      }
      // Opens the detail screen for the book held in AppModelHolder, passing its name and author
      // as extras. With no current book the click is ignored. The cast runs before the null check,
      // so a wrong target throws even when no book is set.
      2 -> {
        val book = AppModelHolder.book
        val activity = target as NewAudioPlayActivity
        if (book != null) {
          val intent = Intent(activity, NewBookInfoActivity::class.java)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.putExtra("name", book.name)
          intent.putExtra("author", book.author)
          activity.startActivity(intent)
        }
      }
      3 -> {
        val fragment = target as PhoneDocFragment
        // Holding the fragment's monitor makes the removal and the selection refresh one step with
        // respect to other code that synchronizes on the same fragment. The emptiness check means
        // a click at the top level does nothing instead of failing in last().
        synchronized(fragment) {
          // Step back one directory level
          if (fragment.viewModel.subDocs.isNotEmpty()) {
            fragment.viewModel.subDocs.remove(fragment.viewModel.subDocs.last())
            fragment.updateSelection()
          }
        }
      }
      5 -> (target as SearchMenu).setOnActionViewCollapsed(null)
      6 -> (target as BgTextConfigDialog).selectBgImage.launch(null)
      // The context is fetched before dismissing because requireContext throws once the fragment
      // is no longer attached. Speech is stopped first, so playback ends together with the dialog.
      7 -> {
        val dialog = target as ReadAloudDialog
        val context = dialog.requireContext()
        TtsHelper.stop(context)
        dialog.dismissAllowingStateLoss()
      }
      // Page animation 3 is applied only when scroll reading is unlocked. Otherwise a toast shows
      // a string resolved through the application context, and the current animation is left
      // unchanged.
      8 -> {
        val unlocked = AdTimeLimiter.isScrollReadUnlocked()
        val dialog = target as ReadTomatoStyleDialog
        if (!unlocked) {
          val text = AppContextHolder.context.resources.getString(R.string.get_scroll_read_faction)
          dialog.toastOnUi(text)
        } else {
          dialog.applyPageAnim(3)
        }
      }
      9 -> (target as SearchScopeDialog).dismiss()
      10 -> (target as BookSourceDebugActivity).search("++")
      // Toggles between the two lists the fragment keeps, changing the label, icon and adapter
      // items together. With isReversed false, a click sets it true and shows reversedList, and
      // the next click restores normalList.
      11 -> {
        val fragment = target as ChapterListFragment
        if (fragment.isReversed) {
          fragment.isReversed = false
          fragment.binding.tvOrder.text = "\u6b63\u5e8f"
          fragment.binding.ivOrder.setImageResource(R.drawable.reader_icon_catalog_just_white)
          fragment.adapter.setItems(fragment.normalList)
        } else {
          fragment.isReversed = true
          fragment.binding.tvOrder.text = "\u5012\u5e8f"
          fragment.binding.ivOrder.setImageResource(R.drawable.reader_icon_catalog_inversion_white)
          fragment.adapter.setItems(fragment.reversedList)
        }
      }
      13 -> (target as MineSelectDialog).dismiss()
    }
  }
}
