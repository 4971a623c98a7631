/*
 * Turns a single click into one of several actions on a screen or dialog, chosen by the integer
 * type given at construction. The target is held as a plain LifecycleOwner and cast to the
 * concrete class each branch expects, so type and target must match or the cast throws
 * ClassCastException. Branches close their target, start another screen, change the target's views
 * or open a selection dialog, and a type with no branch makes the click do nothing. The listener
 * keeps no state beyond its two constructor values.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.audio.CustomTimingPopup
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.main.my.SettingActivity
import io.legado.app.ui.pay.order.OrderActivity
import io.legado.app.utils.getPrefBoolean
import language.LanguageConfig

class ActionClickListener(
    private val target: LifecycleOwner,
    private val type: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (type) {
            1 -> (target as CustomTimingPopup).dismiss()
            2 -> (target as NewAudioPlayActivity).finish()
            3 -> (target as ChangeBookSourceDialog).apply {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
            // Branches 4 and 5 do the same work on two book info screens: when getBook(false)
            // yields a book, its name is sent to SearchActivity under the "key" extra with
            // FLAG_ACTIVITY_NEW_TASK added; a null book means the click does nothing.
            4 -> (target as BookInfoActivity).apply {
                viewModel.getBook(false)?.let {
                    startActivity(Intent(this, SearchActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key", it.name)
                    })
                }
            }
            5 -> (target as NewBookInfoActivity).apply {
                viewModel.getBook(false)?.let {
                    startActivity(Intent(this, SearchActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("key", it.name)
                    })
                }
            }
            6 -> (target as AutoReadDialog).apply {
                (activity as? AutoReadDialog.CallBack)?.switchAutoRead()
                // The hosting activity toggles auto read first, if it implements the callback;
                // upLable is posted so it runs later from the label's message queue, after this
                // click handler has returned, not inline.
                binding.tvLabel.post { upLable() }
            }
            7 -> (target as ClickActionConfigDialog).apply {
                dismissAllowingStateLoss()
            }
            8 -> (target as ReadAloudDialog).apply {
                (activity as? ReadAloudDialog.CallBack)?.stopReadAloud()
                dismissAllowingStateLoss()
            }
            9 -> (target as SpeakEngineDialog).apply {
                dismissAllowingStateLoss()
            }
            10 -> (target as BookSourceDebugActivity).apply {
                // Copies the edit text into the search view; passing true also submits the query,
                // so the search view's submit handling runs at once.
                searchView.setQuery(binding.editText.text, true)
            }
            13 -> {
                QMSearchActivity.Launcher.start((target as ClassifyTabFragment).requireContext(), null)
            }
            15 -> {
                // Building the dialog through reflection needs a public no-argument constructor on
                // MineSelectDialog.
                val dialogId = MineSelectDialog::class.java.newInstance() as DialogFragment
                val args = Bundle()
                val isTraditionalChinese = LanguageConfig.isTraditionalChinese()

                // 按简繁体选择文本
                val getText = { simplified: String, traditional: String ->
                    if (isTraditionalChinese) traditional else simplified
                }

                // 阅读偏好选择对应的索引
                val readingPreferenceIndex = when (AppConfig.genderPreference) {
                    // Maps the stored preference onto the option numbers below: genderPreference 2
                    // gives selectedIndex 2, the option2 female entry, while 0 or any unknown
                    // value gives 3, the both option.
                    0 -> 3 // 都喜欢
                    1 -> 1 // 男生小说
                    2 -> 2 // 女生小说
                    else -> 3 // 默认都喜欢
                }

                // The title text follows the current script.
                args.putString("title", getText("阅读偏好", "閱讀偏好"))
                args.putString("option1", getText("男生小说", "男生小說"))
                args.putString("option2", getText("女生小说", "女生小說"))
                args.putString("option3", getText("都喜欢", "都喜歡"))
                args.putString("eventTag", "mine_gender")
                args.putInt("selectedIndex", readingPreferenceIndex)

                dialogId.arguments = args

                // The dialog is shown on the SettingActivity's fragment manager, tagged with the
                // dialog class name.
                val fragmentManager = (target as SettingActivity).supportFragmentManager
                val dialogFragmentClass = MineSelectDialog::class.java
                dialogId.show(fragmentManager, dialogFragmentClass.name)
            }
        }
    }

}
