package io.legado.app.ui.association

import android.app.Activity
import android.content.SharedPreferences
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import io.legado.app.lib.dialogs.alert
import io.legado.app.utils.DensityUtils
import io.legado.app.R
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.LocalConfig
import io.legado.app.service.MenuActions
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.import_.remote.ServersDialog
import io.legado.app.ui.book.info.BookInfoActions
import io.legado.app.ui.book.info.BookInfoCallbacks
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.NewBookInfoViewModel
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.utils.UmengHelper
import appcontext.AppContextHolder
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.utils.putPrefInt

/**
 * 按 [type] 分派的点击事件处理器，[listener] 为对应分支所操作的对象。
 */
class MenuClickListener2(
    private val listener: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (listener as ImportBookSourceDialog).dismissAllowingStateLoss()
            1 -> {
                val dialog = listener as ChangeChapterSourceDialog
                for ((index, book) in dialog.adapter.items.withIndex()) {
                    // Scrolls to the first book whose url matches the current one, offset 60dp
                    // from the top. With no match, nothing scrolls.
                    if (book.bookUrl == dialog.bookUrl) {
                        (dialog.binding.recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(index, DensityUtils.dp2px(dialog.requireContext(), 60f))
                        break
                    }
                }
            }
            2 -> {
                val editor: SharedPreferences.Editor = AppContextHolder.context.defaultSharedPreferences.edit()
                // -1 is stored as remoteServerId. apply() writes it asynchronously before the
                // dialog closes.
                editor.putLong("remoteServerId", -1L)
                editor.apply()
                (listener as ServersDialog).dismissAllowingStateLoss()
            }
            3 -> (listener as NewBookInfoActivity).apply {
                // A null book returns early, so no event is sent either.
                val book = viewModel.getBook(true) ?: return@apply
                val eventMap = HashMap<String, Any?>()
                eventMap["bookName"] = book.name
                if (BookHelp.isAudio(book)) {
                    eventMap["bookType"] = "audio"
                } else {
                    eventMap["bookType"] = "text"
                }
                // The event records the intended action and is sent before any asynchronous add or
                // remove completes.
                if (viewModel.inBookshelf) {
                    eventMap["action"] = "delete"
                    viewModel.getBook(true)?.let { deleteBook ->
                        if (LocalConfig.getBoolean("bookInfoDeleteAlert", true)) {
                            alert(R.string.draw, R.string.sure_del, BookInfoActions(1, deleteBook, this))
                        } else {
                            viewModel.removeBook {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                } else {
                    eventMap["action"] = "add"
                    // Local books are opened for reading instead of being added to the shelf here.
                    if (BookHelp.isLocal(book)) {
                        readBook(book)
                    } else {
                        val model: NewBookInfoViewModel = viewModel
                        val callback = BookInfoCallbacks(this, 0)
                        model.execute {
                            model.addToBookshelf()
                        }.onSuccess {
                            callback.invoke()
                        }
                    }
                }
                UmengHelper.sendEvent("bookInfo_shelf", eventMap)
            }
            4 -> (listener as ReadMenu).apply {
                this.closeMenu(MenuActions(this@apply, 4), 1)
            }
            5 -> (listener as AutoReadDialog).apply {
                (activity as? AutoReadDialog.CallBack)?.stopAutoRead()
                dismissAllowingStateLoss()
            }
            // Type 7 expects listener to be a (View) -> Unit and forwards the clicked view to it.
            7 -> (listener as (View) -> Unit).apply {
                invoke(view)
            }
            else -> (listener as GuideActivity).apply {
                // Only switches from male to female. If male is not selected, nothing changes.
                if (binding.male.isSelected) {
                    binding.male.isSelected = false
                    binding.female.isSelected = true
                    AppConfig.genderPreference = 2
                }
            }
        }
    }
}
