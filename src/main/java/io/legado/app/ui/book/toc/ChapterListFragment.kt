/*
 * Lists the chapters of the book named by the activity's "bookUrl" extra, and a row tap ends the
 * activity with that chapter's index as the result. The list is loaded once in the view's
 * lifecycle scope and kept both in stored order and reversed, and the adapter starts with the
 * stored order. Taps on the order row go to a SearchActionClickListener built with this fragment
 * and tag 11.
 */
package io.legado.app.ui.book.toc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.search.SearchActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.FragmentChapterListBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ChapterListFragment : BaseFragment(R.layout.fragment_chapter_list), ChapterListAdapter.CallBack {

    val binding by viewBinding(FragmentChapterListBinding::bind)
    val adapter by lazy { ChapterListAdapter(requireContext(), this) }
    /**
     * Starts false, matching the stored order that the adapter shows after loading.
     */
    var isReversed = false
    var normalList: List<BookChapter> = emptyList()
    var reversedList: List<BookChapter> = emptyList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.llOrder.setOnClickListener(SearchActionClickListener(this, 11))
        // Without the extra nothing is loaded and both lists stay empty.
        val bookUrl = requireActivity().intent.getStringExtra("bookUrl") ?: return
        Coroutine.async(viewLifecycleOwner.lifecycleScope) {
            appDb.bookChapterDao.getChapterList(bookUrl)
        }.onSuccess {
            normalList = it
            // The reversed copy is built once here, so switching order needs no second query.
            reversedList = it.reversed()
            adapter.setItems(normalList)
        }
    }

    override fun openChapter(bookChapter: BookChapter) {
        requireActivity().run {
            // Puts the same "index" extra as the bookmark tab, so the caller reads either tab's
            // choice alike.
            setResult(Activity.RESULT_OK, Intent().putExtra("index", bookChapter.index))
            finish()
        }
    }
}
