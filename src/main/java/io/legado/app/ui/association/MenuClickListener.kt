/*
 * Routes a click to one of many screen-specific actions, chosen by the integer type given at
 * construction. The target is cast to the class that type expects, so a target of another class
 * throws ClassCastException when clicked. Most branches hand off to the target's own view model,
 * binding, callback or dismissal. Type 2 also starts a rotation and sends an adjustProgress intent
 * to the audio service, using shared state in AppModelHolder. Types with no branch of their own,
 * such as 0 or 11, fall through to the guide-screen branch.
 */
package io.legado.app.ui.association

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import app.media.ActionInvoker
import app.media.ViewTaskInvoker
import io.legado.app.R
import io.legado.app.databinding.DialogCheckSourceConfigBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.model.AppModelHolder
import io.legado.app.model.ReadAloud
import io.legado.app.model.ReadBook
import io.legado.app.service.AudioPlayService
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.audio.TimingPopup
import io.legado.app.ui.book.import_.local.SmartRecognitionFragment
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.TextActionMenu
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.main.my.FeedbackDialog
import io.legado.app.ui.main.ranking.RankingFragment
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.widget.SelectActionBar
import io.legado.app.utils.invisible
import io.legado.app.utils.visible

/**
 * One instance keeps one target and one type for its whole life, and both are exposed as plain
 * Java fields.
 */
class MenuClickListener(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only type and target decide what happens.
     */
    override fun onClick(v: View?) {
        when (type) {


            // Forward jump in the audio player. The icon spin runs even when nothing is playing,
            // but the service is told only when it is running and a book is loaded.
            2 -> {
                val activity = target as NewAudioPlayActivity
                NewAudioPlayActivity.trackEvent("forward")
                // One full turn over 1000 ms at constant speed, played once.
                val animator = ObjectAnimator.ofFloat(
                    activity.binding.ivForward,
                    "rotation",
                    0f,
                    360f
                )
                animator.duration = 1000
                animator.repeatCount = 0
                animator.setInterpolator(LinearInterpolator())
                animator.start()
                if (AudioPlayService.isRunning) {
                    val book = AppModelHolder.book
                    if (book != null) {
                        val context = AppModelHolder.context
                        val intent =
                            Intent(context, AudioPlayService::class.java).setAction("adjustProgress")
                        val sourceChapter = AppModelHolder.durChapter
                        // The chapter end serves as the chapter length. With no current chapter or
                        // no end, the intent is sent without a position extra.
                        val sourceDuration = sourceChapter?.end?.toInt()
                        var progress = book.durChapterPos
                        if (sourceDuration != null) {
                            // skip 15 seconds ahead, back to the start once past the chapter end
                            progress += 15000
                            // Example: position 100000 with end 110000 gives 115000, which is past
                            // the end, so 0 is sent. Position 90000 gives 105000, which is sent as
                            // is.
                            intent.putExtra("position", if (progress <= sourceDuration) progress else 0)
                        }
                        context.startService(intent)
                    }
                }
            }

            3 -> {
                (target as TimingPopup).handleClick()
            }

            4 -> {
                val fragment = target as SmartRecognitionFragment
                // Nothing happens when no files are selected. Otherwise the selection and a
                // ViewTaskInvoker on the fragment go to the view model.
                if (fragment.adapter.selected.size != 0) {
                    fragment.viewModel.addToBookshelf(
                        fragment.adapter.selected,
                        ViewTaskInvoker(fragment, 8)
                    )
                }
            }

            5 -> {
                val activity = target as BookInfoActivity
                val book = activity.viewModel.getBook(true)
                // Local books have no source to edit, so only online books open the source editor,
                // keyed by the book's origin.
                if (book != null && !BookHelp.isLocal(book)) {
                    val intent = Intent(activity, BookSourceEditActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("sourceUrl", book.origin)
                    }
                    activity.startActivity(intent)
                }
            }

            6 -> {
                (target as QMSearchActivity).finish()
            }

            7 -> {
                val menu = target as ReadMenu
                // The same menu is both the one being closed and the receiver of the ActionInvoker
                // passed to closeMenu.
                menu.closeMenu(ActionInvoker(menu, 5), 1)
            }

            8 -> {
                val menu = target as TextActionMenu
                val binding = menu.binding
                // Toggles between the primary and overflow lists. One adapter is refilled with
                // moreItems or visibleItems, and the icon flips between the back arrow and the
                // more icon to match the list now shown.
                if (binding.recyclerView.visibility == View.VISIBLE) {
                    binding.ivMenuMore.setImageResource(R.drawable.ic_arrow_back)
                    menu.adapter.setItems(menu.moreItems)
                    binding.recyclerView.invisible()
                    binding.recyclerViewMore.visible()
                } else {
                    binding.ivMenuMore.setImageResource(R.drawable.ic_more_vert)
                    binding.recyclerViewMore.invisible()
                    menu.adapter.setItems(menu.visibleItems)
                    binding.recyclerView.visible()
                }
            }

            9 -> {
                ReadAloud.performAction((target as ReadAloudDialog).requireContext())
            }

            10 -> {
                val book = ReadBook.book
                val dialog = target as SpeakEngineDialog
                // With no open book the engine choice is not stored, but the callback, engine
                // refresh and dismissal still run.
                book?.ttsEngine = dialog.selectedEngine
                dialog.callback.onEngineChanged()
                ReadAloud.refreshEngine()
                // Dismissing with state loss allowed avoids an exception if the dialog's state has
                // already been saved.
                dialog.dismissAllowingStateLoss()
            }

            12 -> {
                (target as FeedbackDialog).dismiss()
            }

            13 -> {
                QMSearchActivity.Launcher.start(
                    (target as RankingFragment).requireContext()
                )
            }

            14 -> {
                val actionBar = target as SelectActionBar
                // Does nothing when no callback is set.
                actionBar.callBack?.onClickMainAction()
            }

            else -> {
                val activity = target as GuideActivity
                activity.binding.firstOption.run {
                    // Acts only when the first option is selected: the selection moves to the
                    // second option and androidSlideBack is set to 1. A click while the first
                    // option is unselected changes nothing.
                    if (isSelected) {
                        isSelected = false
                        activity.binding.secondOption.isSelected = true
                        AppConfig.androidSlideBack = 1
                    }
                }
            }
        }
    }
}
