/*
 * Turns a view click into one screen-specific behavior, picked by the action code fixed at
 * construction, after casting the target to the type that code expects. Only codes 1, 2, 3, 4, 5,
 * 6, 8 and 9 have branches. Each branch acts on its target and returns, so no branch falls into
 * the next. The listener keeps no state of its own, and everything it reads or changes lives on
 * the target.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.changecover.ChangeCoverDialog
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.config.DirectLinkUploadConfig
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.pay.order.OrderActivity
import io.legado.app.ui.widget.DetailSeekBar
import io.legado.app.utils.longToastOnUi
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

/**
 * Dispatches clicks by action code, and each code expects one fixed target type. A wrong type
 * throws ClassCastException. Any code outside 0 to 9 does nothing.
 */
class ActionClickListener2(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                target as BookInfoEditActivity

                // The cover dialog opens only once the view model holds book data; while that
                // value is null, the click is ignored without any message.
                target.viewModel.bookData.value?.let { book ->
                    val name = book.name
                    val author = book.author
                    val dialog = ChangeCoverDialog()
                    // Name and author are passed as fragment arguments under the keys "name" and
                    // "author", so the dialog still has them if Android recreates it.
                    val bundle = Bundle()
                    bundle.putString("name", name)
                    bundle.putString("author", author)
                    dialog.arguments = bundle
                    target.showDialogFragment(dialog)
                }

                return
            }
            2 -> {
                target as QMSearchActivity
                // The pause flag is set first, so it already reads true when the cancel callback
                // below runs.
                target.isSearchPaused = true
                val searchModel = target.viewModel.webBookSearch
                searchModel.cancel()
                // After cancelling the search, the cancel callback is invoked by hand with null,
                // and then the progress bar's auto loading is turned off.
                searchModel.callback.onSearchCancel(null)
                target.binding.refreshProgressBar.isAutoLoading = false
                return
            }
            3 -> {
                target as SearchMenu
                target.onNextClick()
                return
            }
            4 -> {
                target as BgTextConfigDialog
                target.selectBgImage.launch { }
                return
            }
            5 -> {
                target as ClickActionConfigDialog
                // The clicked view is passed on with the chosen action, so one listener can serve
                // several action views.
                target.selectAction { action ->
                    target.upActionView(view, action)
                }
                return
            }
            6 -> {
                target as DirectLinkUploadConfig
                val rule = target.getRule()
                // Without a rule, login is skipped and no toast appears.
                if (rule != null) {
                    // Login runs through the target's execute; success and failure each show a
                    // toast, and the failure toast includes the error's localized message.
                    target.execute {
                        rule.login()
                    }.onSuccess {
                        target.toastOnUi("登录成功")
                    }.onError {
                        target.longToastOnUi("登录失败:${it.localizedMessage}")
                    }
                }
                return
            }
            8 -> {
                target as OrderActivity
                target.finish()
                return
            }
            9 -> {
                target as DetailSeekBar
                // Progress goes up by one before onChanged reads it back, so the callback gets the
                // new value; SeekBar clamps to its max, so with max 10 a progress of 10 stays at
                // 10.
                target.binding.seekBar.apply { progress += 1 }
                target.onChanged?.invoke(target.binding.seekBar.progress)
                return
            }
        }
    }
}
