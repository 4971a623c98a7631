/*
 * Asks whether to add one book, given by its URL in the arguments, to the bookshelf.
 * AddToBookshelfViewModel loads the book, and the observer shows its name and author. OK is
 * handled by MultiActionClickListener2(this, 0). With finishOnDismiss set, closing the dialog in
 * any way also finishes the host activity.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class AddToBookshelfDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * The values go into the arguments bundle, so they survive when the fragment is recreated
     * through the empty constructor.
     */
    constructor(bookUrl: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("bookUrl", bookUrl)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<AddToBookshelfViewModel>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.add_to_bookshelf)
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener(MultiActionClickListener2(this, 0))
        // tvMsg is made visible only once a book has been posted.
        viewModel.bookLiveData.observe(this) {
            binding.tvMsg.text = "${it.name} ${it.author}"
            binding.tvMsg.visible()
        }
        val bookUrl = arguments?.getString("bookUrl")
        // A missing or blank URL dismisses before loading. With finishOnDismiss set, this also
        // finishes the activity.
        if (bookUrl.isNullOrBlank()) {
            dismiss()
            return
        }
        viewModel.load(bookUrl)
    }

}
