/*
 * Wires three labels to listener objects and keeps two texts current. The first shows the
 * animation stored on the current book, falling back to ReadBookConfig.pageAnim. The second offers
 * start or stop according to the host activity's isAutoPage. upPageAnim stores a new animation on
 * the book, posts "upConfig" on LiveEventBus, then relabels through upLable.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.MenuClickListener2
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogAutoReadBinding
import io.legado.app.help.book.getPageAnim
import io.legado.app.help.book.setPageAnim
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Auto-read panel: its label names the page animation in use.
 */
class AutoReadDialog : BaseDialogFragment(R.layout.dialog_auto_read) {

    val binding by viewBinding(DialogAutoReadBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvLabel.setOnClickListener(ViewActionClickListener(this, 11))
        binding.tvAutoPage.setOnClickListener(ActionClickListener(this, 6))
        binding.tvExit.setOnClickListener(MenuClickListener2(this, 5))
        // Sets both texts as soon as the views are bound.
        upLable()
    }

    /** Index 0 drops the book's own animation; 1 to 5 are the animations in list order. */
    fun upPageAnim(index: Int) {
        // Index 3 stores 2. With no book the store is skipped, but the event and the relabel still
        // run.
        ReadBook.book?.setPageAnim(if (index == 0) null else index - 1)
        LiveEventBus.get<Boolean>("upConfig").post(true)
        upLable()
    }

    fun upLable() {
        val names = listOf(
            R.string.page_anim_cover, R.string.page_anim_slide, R.string.page_anim_simulation,
            R.string.page_anim_scroll, R.string.page_anim_none
        )
        // anim indexes names: 0 is cover and 4 is none. A value outside 0..4 shows btn_default_s.
        val anim = ReadBook.book?.getPageAnim() ?: ReadBookConfig.pageAnim
        binding.tvLabel.text = getString(names.getOrElse(anim) { R.string.btn_default_s })
        // This is false when the host is not a ReadBookActivity or the dialog is detached, so the
        // label then offers start.
        val isAutoPage = (activity as? ReadBookActivity)?.isAutoPage == true
        binding.tvAutoPage.text = getString(if (isAutoPage) R.string.auto_page_stop else R.string.auto_page_start)
    }

    interface CallBack {
        fun stopAutoRead()
        fun switchAutoRead()
    }

}
