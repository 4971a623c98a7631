/*
 * Handles clicks from many screens by switching on an integer action, casting target to the screen
 * class that action expects. Actions cover adding to the bookshelf, clearing a toolbar, starting
 * to read, toggling chapter order, closing or swapping dialogs, opening a check dialog, picking a
 * rule, showing a popup menu and changing a guide option. A wrong pairing of target and action
 * throws ClassCastException on click.
 */
package io.legado.app.ui.association

import io.legado.app.utils.showDialogFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.CacheManager
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.model.SourceConfig
import io.legado.app.pay.paypal.ProductManager
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.BookInfoCallback
import io.legado.app.ui.book.info.BookInfoReadCallback
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioChapterFragment
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.config.CheckSourceConfig
import io.legado.app.ui.main.bookstore.BookstoreAdapter
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.widget.SelectActionBar
import io.legado.app.utils.putPrefString
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.UmengHelper
import payment.PayChannel

class MultiActionClickListener2 : View.OnClickListener {
    // selects which click handler runs for the target
    val action: Int
    val target: Any

    /**
     * Binds the holder with action 11.
     */
    constructor(holder: BookstoreAdapter.TodayViewHolder.TodayAdapter.TodayItemViewHolder, book: SearchBook) {
        action = 11
        target = holder
    }

    constructor(target: Any, action: Int) {
        this.action = action
        this.target = target
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog = target as AddToBookshelfDialog
                dialog.viewModel.addToBookshelf(LambdaAdapter(
                    dialog, 2))
            }
            2 -> {
                val dialog = target as ChangeBookSourceDialog
                // Clears title, subtitle and navigation icon.
                dialog.binding.toolBar.run {
                    title = ""
                    subtitle = ""
                    navigationIcon = null
                }
            }
            3 -> {
                val activity = target as BookInfoActivity
                // A null result from getBook does nothing. A book not yet on the bookshelf is
                // saved first with a BookInfoReadCallback; otherwise readBook runs directly.
                activity.viewModel.getBook(true)?.let { book ->
                    if (!activity.viewModel.inBookshelf) {
                        activity.viewModel.saveBook(book, BookInfoReadCallback(activity, 0))
                    } else {
                        activity.readBook()
                    }
                }
            }
            4 -> {
                val activity = target as NewBookInfoActivity
                activity.viewModel.getBook(true)?.let { book ->
                    if (BookHelp.needsConfirm(book)) {
                        activity.confirmBeforeRead(BookInfoCallback(activity, 0))
                    } else {
                        activity.readBook(book)
                    }
                }
            }
            5 -> {
                UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "sort")
                val fragment = target as AudioChapterFragment
                // firstLoad works as a toggle. When it is true, the click clears it and shows
                // filteredChapters; the next click sets it again and shows chapters. Each branch
                // also swaps the label and the icon.
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                    fragment.binding.tvSort.setText("\u6b63\u5e8f")
                    fragment.binding.imgCatalogSort.setImageResource(R.drawable.reader_icon_catalog_just_white)
                    fragment.adapter.setItems(fragment.buildChapterItems(fragment.filteredChapters))
                } else {
                    fragment.firstLoad = true
                    fragment.binding.tvSort.setText("\u5012\u5e8f")
                    fragment.binding.imgCatalogSort.setImageResource(R.drawable.reader_icon_catalog_inversion_white)
                    fragment.adapter.setItems(fragment.buildChapterItems(fragment.chapters))
                }
            }
            6 -> {
                val dialog = target as ReadAloudDialog
                val activity = dialog.activity
                // finish is called only when the hosting activity implements the callback;
                // otherwise the click does nothing.
                val callBack = if (activity is ReadAloudDialog.CallBack) activity else null
                callBack?.finish()
            }
            7 -> {
                val readTomatoStyleDialog = target as ReadTomatoStyleDialog
                val callBack = readTomatoStyleDialog.activity
                // The style screen opens only inside a ReadBookActivity, but the dialog is
                // dismissed in every case.
                val readBookActivity = if (callBack is ReadBookActivity) callBack else null
                readBookActivity?.showReadStyleConfig()
                readTomatoStyleDialog.dismiss()
            }
            8 -> {
                val activity = target as BookSourceActivity
                // Creates the dialog by reflection, which needs a public no-argument constructor,
                // and gives it an empty Bundle as arguments.
                val dialog = (CheckSourceConfig::class.java.newInstance() as DialogFragment).apply {
                    arguments = Bundle()
                }
                activity.showDialogFragment(dialog)
            }
            9 -> {
                val dialog = target as TxtTocRuleDialog
                // Only the first rule whose name equals selectedName is sent, because of the
                // break. If no name matches, the dialog stays open.
                for (rule in dialog.viewModel.rules) {
                    if (dialog.selectedName == rule.name) {
                        val activity = dialog.activity
                        val callBack = if (activity is TxtTocRuleDialog.CallBack) activity else null
                        callBack?.onTocRuleSelected(rule.rule)
                        // Unlike dismiss, this does not throw when the activity state has already
                        // been saved.
                        dialog.dismissAllowingStateLoss()
                        break
                    }
                }
            }
            11 -> {
                // the item click has no action
                target as BookstoreAdapter.TodayViewHolder.TodayAdapter.TodayItemViewHolder
            }
            13 -> {
                val selectActionBar = target as SelectActionBar
                // With no popup menu set, the click does nothing.
                selectActionBar.popupMenu?.show()
            }
            else -> {
                // Catches 1, 10, 12 and any other value. Selection moves from the first option to
                // the second only when the first is selected; otherwise nothing changes.
                val activity = target as GuideActivity
                if (activity.binding.firstOption.isSelected) {
                    activity.binding.firstOption.isSelected = false
                    activity.binding.secondOption.isSelected = true
                    AppConfig.androidSlideBack = 1
                }
            }
        }
    }
}
