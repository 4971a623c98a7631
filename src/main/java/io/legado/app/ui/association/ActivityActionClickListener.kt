/*
 * One click listener serves many screens: the integer selector picks the type that owner is cast
 * to and the action run on it. Each branch casts owner without a check, so a selector paired with
 * an owner of another type throws ClassCastException on click. Some branches change shared state,
 * namely AppModelHolder.book, ReadBookConfig.configList, ReadBook.book and the preferences, while
 * others work only on the owner's binding, view model or dialogs. Nothing is kept between clicks,
 * so each click is resolved again from selector.
 */
package io.legado.app.ui.association

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import appcontext.AppContextHolder
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.import_.local.SmartRecognitionFragment
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.config.CheckSourceConfig
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.widget.SelectActionBar
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.ui.widget.dialog.PhotoDialog
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.putPrefString
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PayChannel

/**
 * Click listener shared by many screens. The selector decides what owner is cast to, and any
 * selector above 12 goes to GuideActivity.
 */
class ActivityActionClickListener(
    val owner: Any,
    val selector: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only selector and owner decide what happens.
     */
    override fun onClick(view: View?) {
        when (selector) {
            // Opens the table of contents for the current audio book by passing its bookUrl to
            // tocLauncher; with no book in AppModelHolder only logEnter runs.
            2 -> (owner as NewAudioPlayActivity).run {
                logEnter("toc")
                AppModelHolder.book?.let {
                    tocLauncher.launch(it.bookUrl)
                }
            }
            // The tip is hidden and the result area shown before scanning; if rootDoc is null the
            // layout still switches but no scan starts.
            3 -> (owner as SmartRecognitionFragment).run {
                binding.llTip.gone()
                binding.llRecognizeResult.visible()
                viewModel.rootDoc?.let { rootDoc ->
                    adapter.clearItems()
                    // continue from the last opened folder, otherwise from the root
                    val doc = viewModel.subDocs.lastOrNull() ?: rootDoc
                    binding.progressBar.setAutoLoading(true)
                    // Cancelling the earlier job before replacing loadJob stops two scans from
                    // filling the cleared adapter at once after repeated clicks.
                    loadJob?.cancel()
                    // The scan runs on the IO dispatcher inside the fragment's lifecycleScope, so
                    // it ends when that lifecycle is destroyed.
                    loadJob = lifecycleScope.launch(Dispatchers.IO) {
                        scan(doc)
                    }
                }
            }
            4 -> (owner as BookInfoActivity).run {
                // The source-change dialog receives the book's name and author as the "name" and
                // "author" arguments; nothing opens when getBook returns null.
                val book = viewModel.getBook(true)
                book?.let {
                    val name = it.name
                    val author = it.author
                    val dialog = ChangeBookSourceDialog()
                    val bundle = Bundle()
                    bundle.putString("name", name)
                    bundle.putString("author", author)
                    dialog.arguments = bundle
                    showDialogFragment(dialog)
                }
            }
            5 -> (owner as NewBookInfoActivity).run {
                val book = viewModel.getBook(true)
                // The photo dialog opens only when the book exists and has a non-null
                // displayCover.
                book?.displayCover?.let { url ->
                    showDialogFragment(PhotoDialog(url, null))
                }
            }
            6 -> {
                // Only a host activity that implements ReadAloudDialog.CallBack gets the menu
                // callback; otherwise the click does nothing.
                val readAloudDialog = (owner as ReadAloudDialog)
                (readAloudDialog.activity as? ReadAloudDialog.CallBack)?.onMenuClick()
            }
            7 -> ReadBookConfig.run {
                // A default Config is appended and then edited by its index, so with 3 styles
                // already in the list the new one is edited at lastIndex 3.
                configList.add(ReadBookConfig.Config())
                val index = configList.lastIndex
                (owner as ReadStyleDialog).editConfig(index)
            }
            8 -> {
                // The open book's own ttsEngine is cleared before the dialog's selection is stored
                // as the app-wide "appTtsEngine" preference.
                ReadBook.book?.ttsEngine = null
                val dialog = owner as SpeakEngineDialog
                AppContextHolder.context.putPrefString("appTtsEngine", dialog.selectedEngine)
                dialog.adapter.notifyDataSetChanged()
                // ReadAloud reloads its class only after the preference is written, and the dialog
                // closes last; dismissAllowingStateLoss does not throw if state was already saved.
                ReadAloud.upReadAloudClass()
                dialog.dismissAllowingStateLoss()
            }
            9 -> (owner as TxtTocRuleDialog).dismissAllowingStateLoss()
            // Nothing happens when the action bar has no callBack.
            12 -> (owner as SelectActionBar).callBack?.onClickMainAction()
            else -> (owner as GuideActivity).run {
                // Selection moves from the first option to the second, and androidSlideBack is set
                // to 1, only when the first option is selected; otherwise the click changes
                // nothing.
                if (binding.firstOption.isSelected) {
                    binding.firstOption.isSelected = false
                    binding.secondOption.isSelected = true
                    AppConfig.androidSlideBack = 1
                }
            }
        }
    }

}
