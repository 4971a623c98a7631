/*
 * Shows the SearchBook array passed in the "books" argument as a vertical list through
 * SameAuthorAdapter. The host activity finishes on an empty array or when the title bar's left
 * icon is tapped.
 */
package io.legado.app.ui.book.sameauthor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

class SameAuthorFragment : BaseFragment
    (R.layout.same_author_fragment) {

    private lateinit var books: List<SearchBook>

    val binding by viewBinding { fragment: Fragment ->
        SameAuthorFragmentBinding.bind(fragment.requireView())
    }

    private val adapter by lazy {
        SameAuthorAdapter(requireContext())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // This is an unchecked cast, and every element of the parcelable array is taken to be a
        // SearchBook.
        books = arguments?.getParcelableArray("books")?.toList() as List<SearchBook>
        // finish() only requests closing, so the setup below still runs on the empty list.
        if(books.isEmpty()) {
            activity?.finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Clearing before addAll keeps rows from doubling when the view is created again.
        // notifyDataSetChanged is needed because the adapter does not notify itself.
        adapter.books.clear()
        adapter.books.addAll(books)
        adapter.notifyDataSetChanged()

        binding.titleBar.leftIcon.setOnClickListener {
            requireActivity().finish()
        }
    }


}
