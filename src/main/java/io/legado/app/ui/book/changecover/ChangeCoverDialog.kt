/*
 * Reuses ChangeBookSourceViewModel, which reads name and author from the arguments, to search the
 * sources. Only results with a non-empty cover URL are shown, in a three-column grid. A pick from
 * CoverAdapter returns through changeTo, which hands the URL to the host activity and closes.
 */
package io.legado.app.ui.book.changecover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogChangeCoverBinding
import io.legado.app.ui.book.changesource.ChangeBookSourceViewModel
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** Finds the covers of the book given by "name" and "author" in the sources; a pick goes to the host. */
class ChangeCoverDialog : BaseDialogFragment(R.layout.dialog_change_cover), CoverAdapter.CallBack {

    val binding by viewBinding(DialogChangeCoverBinding::bind)
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { CoverAdapter(requireContext(), this) }
    /**
     * Resolved on each access. It is null when the host activity does not implement CallBack, and
     * then a pick is dropped without notice.
     */
    val callBack: CallBack? get() = activity as? CallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initData(arguments)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // Called once at creation to start the search; startOrStopSearch toggles, so a second call
        // would stop it.
        viewModel.startOrStopSearch()
    }

    override fun observeEvents() {
        viewModel.searchBooksLiveData.observe(viewLifecycleOwner) { books ->
            adapter.setItems(books.filter { !it.coverUrl.isNullOrEmpty() })
        }
    }

    override fun changeTo(coverUrl: String) {
        callBack?.coverChangeTo(coverUrl)
        // Closes even after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    interface CallBack {
        fun coverChangeTo(coverUrl: String)
    }
}
