/*
 * Turns a view click into one screen-specific action, picked by the action code given at
 * construction, after casting the target to the type that code expects. Only codes 2, 3, 5, 6, 7,
 * 8 and 9 have branches, and each returns after acting. Code 6 has the same body as code 5 of
 * ActionClickListener2. The bookshelf branch works on the shared book held by AppModelHolder
 * rather than on anything in the listener.
 */
package io.legado.app.ui.association

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import dialog.NegativeButtonListener
import dialog.PositiveButtonListener
import io.legado.app.R
import io.legado.app.databinding.DialogSelectSectionExportBinding
import io.legado.app.model.AppModelHolder
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.config.DirectLinkUploadConfig
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.ui.widget.dialog.UrlOptionEditDialog
import io.legado.app.utils.GsonUtils

/**
 * Dispatches clicks by action code, and each code expects one fixed target type. A target of the
 * wrong type throws ClassCastException on click. Any code outside 0 to 10 does nothing.
 */
class SwitchClickListener2(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            2 -> {
                target as NewAudioPlayActivity
                // With no current book in AppModelHolder, the click does nothing.
                val book = AppModelHolder.book ?: return
                // Removing a shelved book needs confirmation, where yes calls removeFromBookshelf
                // and no just closes the dialog; adding an unshelved book happens without asking.
                if (book.inBookshelf) {
                    target.logEnter("unCollect")
                    val builder = AlertDialog.Builder(target)
                    builder.setTitle(R.string.draw)
                    builder.setMessage(R.string.sure_del)
                    builder.setPositiveButton(
                        R.string.yes,
                        PositiveButtonListener { target.removeFromBookshelf() }
                    )
                    builder.setNegativeButton(R.string.no, NegativeButtonListener(null))
                    builder.show()
                } else {
                    val model = target.viewModel
                    // The add runs through the view model's execute, and the collect state is
                    // refreshed only on success, so a failed add leaves it unchanged.
                    model.execute {
                        AppModelHolder.addToBookshelf()
                    }.onSuccess {
                        target.upCollectState()
                    }
                }
                return
            }
            3 -> {
                target as DialogSelectSectionExportBinding
                // The OK view is clicked programmatically, so whatever listener tvOk already has
                // does the export work.
                target.tvOk.callOnClick()
                return
            }
            5 -> {
                target as SearchMenu
                target.onPrevClick()
                return
            }
            6 -> {
                target as ClickActionConfigDialog
                target.selectAction { action ->
                    target.upActionView(view, action)
                }
                return
            }
            7 -> {
                target as ReadAloudDialog
                // The config dialog goes through the read aloud dialog's child fragment manager,
                // which ties it to that dialog's lifecycle.
                ReadAloudConfigDialog().show(
                    target.childFragmentManager, "readAloudConfigDialog"
                )
                return
            }
            8 -> {
                target as SearchContentActivity
                // When no search job is set, searchJob is null and the click has no effect.
                target.searchJob?.cancel(null)
                return
            }
            9 -> {
                target as DirectLinkUploadConfig
                target.dismiss()
                return
            }
        }
    }
}
