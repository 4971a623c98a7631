package io.legado.app.ui.main

import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogReviewBinding
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.MenuClickListener2
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 内容分级反馈: more raises the stored level, less lowers it, close just dismisses.
 */
class ReviewDialog : BaseDialogFragment(R.layout.dialog_review) {

    val binding by viewBinding(DialogReviewBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvMore.setOnClickListener(MenuClickListener2(this, 6))
        binding.tvLess.setOnClickListener(ViewActionClickListener(this, 12))
        binding.ivClose.setOnClickListener(ActionClickListener(this, 12))
    }
}
