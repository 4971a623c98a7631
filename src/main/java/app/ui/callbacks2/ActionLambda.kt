/*
 * Routes one callback type to many screens: each instance holds a target object and an id, and
 * each invoke call uses the id to pick a branch that casts target and the argument to that
 * branch's expected types and then updates that screen. Ids 0 to 10 and 13 to 17 have their own
 * branches, and any other id takes the last branch, which moves the text selection in a ReadView.
 * A wrong type for target or p0 throws at the cast. Only id 1 returns a value, a Boolean, and
 * every other branch ends by returning Unit.
 */
package app.ui.callbacks2

import actions.ActivityAction
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import io.legado.app.R
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.read.ContentEditDialog
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.page.ReadView
import io.legado.app.ui.book.read.page.entities.TextPos
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.config.OtherConfigFragment
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.bookstore.BookstoreFragment
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.ui.main.classify.ClassifyFragment
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.InitManager
import io.legado.app.utils.ToastHelper
import language.LanguageConfig
import app.ads.reward.AudioRewardState

class ActionLambda(
    val target: Any?, val id: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // A null or non-String argument throws here before the preference is changed.
                p0 as String
                (target as IconListPreference).setValue(p0)
            }

            1 -> {
                p0 as String
                // True when p0 contains the book's originName as a substring, for example
                // "abc-src" contains "src"; this is the only branch that returns early.
                return p0.contains((target as Book).originName)
            }

            2 -> {
                // The nullable cast accepts null, and a null action matches no case below, so
                // nothing plays.
                val action = p0 as Int?
                val activity = target as NewAudioPlayActivity
                // Playback controls need VIP or an earned reward
                if (InitManager.vip || AudioRewardState.rewardNum == 3 || AudioRewardState.remainTime > 0) {
                    // The gate passes if any one condition holds, and rewardNum must equal 3
                    // exactly, so a count of 4 passes only if VIP or remaining time also holds.
                    when (action) {
                        // Action 1 calls play only when status is 0 and resume only when it is 3;
                        // any other status leaves playback unchanged.
                        1 -> when (AppModelHolder.status) {
                            0 -> AppModelHolder.play()
                            3 -> AppModelHolder.resume()
                        }

                        // Skips to the loaded book's current chapter index; if bookData has no
                        // value yet, nothing is called.
                        2 -> activity.viewModel.bookData.value?.durChapterIndex?.let {
                            AppModelHolder.skipTo(
                                it
                            )
                        }

                        3 -> AppModelHolder.play()
                    }
                } else {
                    // Reached whenever none of the three conditions hold, whatever the action was.
                    activity.showRewardTipDialog()
                }
            }

            4 -> {
                p0 as Boolean
                (target as RemoteBookActivity).binding.refreshProgressBar.setAutoLoading(p0)
            }

            5 -> {
                p0 as String
                (target as ContentEditDialog).binding.editText.setText(p0)
                // The edit text is filled before the content is reloaded, with resetPageOffset set
                // to false and no success callback.
                ReadBook.loadContent(resetPageOffset = false, success = null)
            }

            6 -> {
                val url = p0 as String?
                ReadBook.book?.run {
                    // The refresh runs only if a book is open and downloading, the view model's
                    // download list is non-empty, its bookUrl equals the given url, and
                    // downloadDialog is present.
                    if (isDownloading) {
                        val activity = target as ReadBookActivity
                        if (activity.viewModel.downloadList.size != 0 && bookUrl == url) {
                            val refresh = ActivityAction(activity, 4)
                            activity.downloadDialog?.let {
                                refresh()
                            }
                        }
                    }
                }
            }

            7 -> {
                // The dialog argument is only type-checked; the menu's dismiss handler does not
                // receive it.
                p0 as DialogInterface
                (target as ReadMenu).onDialogDismiss()
            }


            8 -> {
                // The value is written straight to the seek bar with no range check here.
                p0 as Int
                (target as ReadAloudDialog).binding.seekBar.progress = p0
            }

            9 -> {
                (target as SearchActivity).viewModel.onDialogConfirm()
            }

            10 -> {
                val activity = target as BookSourceActivity
                // The running flag is cleared, then the snackbar is dismissed and its reference
                // dropped, so a later check cannot dismiss a stale one.
                activity.setCheckRunning(false)
                activity.snackBar?.dismiss()
                activity.snackBar = null
                activity.groups.map {
                    if (it.contains("失效")) {
                        // The filter is applied only when the search box is empty, so a query the
                        // user typed is not replaced; if two groups contain the string, the first
                        // sets the query and the second finds it non-empty, so the toast shows
                        // once.
                        if (activity.searchView.query.length == 0) {
                            activity.searchView.setQuery("失效", true)
                            ToastHelper.showShortToast(activity, "发现有失效书源，已为您自动筛选！")
                        }
                    }
                }
            }

            13 -> {
                (target as HandleFileActivity).run {
                    // p0 must be a non-null string URI; it becomes the result intent's data before
                    // the activity closes.
                    val result = Intent().setData(Uri.parse(p0 as String))
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }

            14 -> {
                (target as BookstoreFragment).run {
                    // The single result is wrapped in a one-element list for the adapter, and
                    // newAnim is cleared after the items are added.
                    loadAdapter.addItems(arrayListOf(p0 as TodayDelegate.TodayResult))
                    loadAdapter.newAnim = false
                }
            }

            15 -> {
                (target as ClassifyFragment).run {
                    p0 as ClassifyModel
                    // category_list must be non-null or the !! throws; the blocks adapter gets
                    // this list itself, while the catalog adapter gets a mutable copy, so later
                    // changes to one list do not reach the other.
                    adapter.blocks = p0.category_list!!
                    adapter.notifyDataSetChanged()
                    catalogAdapter.categories = p0.category_list.toMutableList()
                    catalogAdapter.notifyDataSetChanged()
                }
            }

            16 -> {
                // Only the List type is checked, not its elements, so wrong element types surface
                // later where the list is read.
                p0 as List<*>
                (target as TingTagResultFragment).viewModel.resultList = p0
            }

            17 -> {
                p0 as List<String>
                (target as VipShopActivity).run {
                    // channels is stored before the layout is chosen. Both methods show the
                    // selector and bottom layout, paypal alone shows its tip, google alone hides
                    // the extra controls, and neither disables pay and shows a toast.
                    channels = p0
                    // Matching is by whole list elements: ["paypal", "google"] takes this branch,
                    // ["google"] the third, and an empty list falls to the last.
                    if (p0.contains("paypal") && p0.contains("google")) {
                        binding.btnPay.isEnabled = true
                        binding.paySelector.visibility = View.VISIBLE
                        binding.tvVipDes.text = getString(R.string.vip_des_all)
                        binding.paypalTip.visibility = View.GONE
                        binding.commonTitleBar.rightIcon.visibility = View.VISIBLE
                        binding.bottomLayout.visibility = View.VISIBLE
                    } else if (p0.contains("paypal")) {
                        binding.btnPay.isEnabled = true
                        binding.paySelector.visibility = View.GONE
                        binding.tvVipDes.text = getString(R.string.vip_des_paypal)
                        binding.paypalTip.visibility = View.VISIBLE
                        binding.commonTitleBar.rightIcon.visibility = View.VISIBLE
                        binding.bottomLayout.visibility = View.GONE
                    } else if (p0.contains("google")) {
                        binding.btnPay.isEnabled = true
                        binding.paySelector.visibility = View.GONE
                        binding.tvVipDes.text = getString(R.string.vip_des_all)
                        binding.paypalTip.visibility = View.GONE
                        binding.commonTitleBar.rightIcon.visibility = View.GONE
                        binding.bottomLayout.visibility = View.GONE
                    } else {
                        binding.btnPay.isEnabled = false
                        binding.paySelector.visibility = View.GONE
                        binding.tvVipDes.text = getString(R.string.vip_des_all)
                        binding.paypalTip.visibility = View.GONE
                        binding.commonTitleBar.rightIcon.visibility = View.GONE
                        binding.bottomLayout.visibility = View.VISIBLE
                        // The message goes through LanguageConfig.convert before it is shown.
                        ToastHelper.showShortToast(this, LanguageConfig.convert("支付出现问题，请稍后重试！"))
                    }
                }
            }

            else -> {
                // Any id without its own branch lands here, so p0 must be a TextPos.
                p0 as TextPos
                (target as ReadView).run {
                    // Keep the selection start before its end
                    if (initialTextPos.compare(p0) >= 0) {
                        // When compare returns 0 the positions are equal and p0 still becomes the
                        // start; with a positive result initialTextPos lies after p0, so p0 is the
                        // start and initialTextPos the end.
                        curPage.binding.contentTextView.selectStartMove(
                            p0.relativePagePos,
                            p0.lineIndex,
                            p0.columnIndex,
                            p0.isTouch,
                            p0.isLast
                        )
                        curPage.binding.contentTextView.selectEndMove(
                            initialTextPos.relativePagePos,
                            initialTextPos.lineIndex,
                            initialTextPos.columnIndex,
                            initialTextPos.isTouch,
                            initialTextPos.isLast
                        )
                    } else {
                        // Otherwise initialTextPos stays the start and p0 becomes the end.
                        curPage.binding.contentTextView.selectStartMove(
                            initialTextPos.relativePagePos,
                            initialTextPos.lineIndex,
                            initialTextPos.columnIndex,
                            initialTextPos.isTouch,
                            initialTextPos.isLast
                        )
                        curPage.binding.contentTextView.selectEndMove(
                            p0.relativePagePos,
                            p0.lineIndex,
                            p0.columnIndex,
                            p0.isTouch,
                            p0.isLast
                        )
                    }
                }
            }
        }
        // Every branch except id 1 reaches here, so those callers get Unit.
        return Unit
    }
}
