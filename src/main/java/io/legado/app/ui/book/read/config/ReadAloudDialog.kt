package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Read-aloud panel: speech progress and the stop timer.
 */
class ReadAloudDialog : BaseDialogFragment(R.layout.dialog_read_aloud) {

    val binding by viewBinding(DialogReadAloudBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        updateView()
    }

    fun updateView() {
        binding.timerBar.progress = requireContext().getPrefInt("ttsTimer", 0)
    }

    interface CallBack {
        fun onMenuClick()
        fun stopReadAloud()
        fun finish()
    }

}
