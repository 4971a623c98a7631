/*
 * Each of the three buttons closes the dialog after acting; the two level buttons first change
 * YellowManager.level in memory and then write that same value to the "yellow_level" preference,
 * so the stored level follows the one in memory after each tap.
 */
package io.legado.app.ui.main

import android.os.Bundle
import android.view.View
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogReviewBinding
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 内容分级反馈: more raises the stored level, less lowers it, close just dismisses.
 */
class ReviewDialog : BaseDialogFragment(R.layout.dialog_review) {

    val binding by viewBinding(DialogReviewBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvMore.setOnClickListener {
            // No bound is checked here: every tap moves the level by exactly one.
            YellowManager.level++
            AppContextHolder.context.putPrefInt("yellow_level", YellowManager.level)
            dismiss()
        }
        binding.tvLess.setOnClickListener {
            YellowManager.level--
            AppContextHolder.context.putPrefInt("yellow_level", YellowManager.level)
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
