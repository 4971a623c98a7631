/*
 * Routes a click to one of several book-screen actions chosen by actionId. The actions are
 * scrolling source lists, dismissing dialogs, picking a file or a group, opening the table of
 * contents, choosing a page animation, loading more rankings, and switching the guide screen to
 * traditional Chinese. Ids 1, 2, 12 and 13 have no branch, so like any id outside 1..14 they reach
 * the else branch that casts target to GuideActivity. Analytics are sent only from the
 * table-of-contents branch.
 */
package com.google.android.material.textfield

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import appcontext.AppContextHolder
import dialog.ShapeAttributes
import resolver.InternalUtils
import io.legado.app.R
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.association.ImportHttpTtsDialog
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.group.GroupManageDialog
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.import_.remote.ServersDialog
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingItemBookAdapter
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.showDialogFragment
import language.LanguageConfig

/**
 * Same pattern: actionId selects the branch and target must match it. Any id outside 1..14 is
 * treated as GuideActivity.
 */
class ViewActionClickListener(val target: Any, val actionId: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (actionId) {
      3 -> {
        val dialog = target as ChangeBookSourceDialog
        // Scroll to the source currently in use
        dialog.adapter.items.forEachIndexed { index, searchBook ->
          if (searchBook.bookUrl == dialog.bookUrl) {
            // The first item whose bookUrl matches is scrolled to an offset of 60 dp from the
            // list's top edge. return leaves onClick, so later matches are ignored, and with no
            // match nothing scrolls. The cast throws if the list uses another layout manager.
            val layoutManager = dialog.binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(index, InternalUtils.dpToPixels(60f).toInt())
            return
          }
        }
      }
      4 -> (target as ChangeChapterSourceDialog).binding.rvSource.scrollToPosition(0)
      5 -> (target as GroupManageDialog).dismissAllowingStateLoss()
      6 -> (target as ImportBookActivity).selectFile()
      7 -> (target as ServersDialog).dismissAllowingStateLoss()
      8 -> {
        val activity = target as BookInfoActivity
        val book = activity.viewModel.getBook(true)
        // No dialog opens when the view model returns no book.
        if (book != null) {
          activity.showDialogFragment(GroupSelectDialog(book.group, -1))
        }
      }
      9 -> {
        val activity = target as NewBookInfoActivity
        val book = activity.viewModel.getBook(true)
        if (book != null) {
          // When the chapter list is not yet loaded, the table of contents is shown only from the
          // load callback. The analytics event below is sent without waiting for that callback.
          if (!activity.viewModel.isChapterListLoaded) {
            activity.viewModel.loadChapterList(book) { activity.showToc() }
          } else {
            activity.showToc()
          }
          val map = HashMap<String, Any?>()
          map["bookName"] = book.name
          // bookType is audio when BookHelp.isAudio reports the book as audio, and text otherwise.
          if (BookHelp.isAudio(book)) {
            map["bookType"] = "audio"
          } else {
            map["bookType"] = "text"
          }
          UmengHelper.sendEvent("bookInfo_toc", map)
        }
      }
      10 -> (target as ReadMenu).autoPage()
      11 -> {
        val dialog = target as AutoReadDialog
        // The cast throws if the dialog is detached or hosted by an activity that is not a
        // BaseReadBookActivity.
        val activity = dialog.activity as BaseReadBookActivity
        val onPageAnimSelected: (Int) -> Unit = { index -> dialog.upPageAnim(index) }
        // Order matters because the picker passes the position to upPageAnim: default is 0, cover
        // 1, slide 2, simulation 3, scroll 4 and none 5. Picking the scroll entry calls
        // upPageAnim(4).
        val items = ArrayList<String>()
        items.add(activity.getString(R.string.btn_default_s))
        items.add(activity.getString(R.string.page_anim_cover))
        items.add(activity.getString(R.string.page_anim_slide))
        items.add(activity.getString(R.string.page_anim_simulation))
        items.add(activity.getString(R.string.page_anim_scroll))
        items.add(activity.getString(R.string.page_anim_none))
        with(ShapeAttributes) {
          activity.showTitledDialog(R.string.page_anim, null) { setItems(items) { _, index -> onPageAnimSelected(index) } }
        }
      }
      14 -> {
        val listener = (target as RankingItemBookAdapter.LoadMoreViewHolder).listener
        // A holder with no listener ignores the click.
        if (listener != null) {
          listener.onMoreClick()
        }
      }
      else -> {
        val activity = target as GuideActivity
        // This branch only switches from simplified to traditional. If simplified is not selected
        // the click changes nothing, and it never selects simplified.
        if (activity.binding.simplifiedChinese.isSelected) {
          activity.binding.simplifiedChinese.isSelected = false
          activity.binding.traditionalChinese.isSelected = true
          LanguageConfig.setTraditionalChinese(true)
        }
      }
    }
  }
}
