/*
 * Shows the bookmarks of the book whose url came in the activity's "bookUrl" extra. A tap ends the
 * activity with that bookmark's chapter index as the result. Loading first finds the book by url
 * and then fetches bookmarks by the book's name and author, so a url with no stored book gives an
 * empty list.
 */
package io.legado.app.ui.book.toc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.FragmentBookmarkBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** The bookmarks of the book in the chapter list screen; a tap answers the bookmark's chapter. */
class BookmarkFragment : BaseFragment(R.layout.fragment_bookmark), BookmarkAdapter.Callback {

    val binding by viewBinding(FragmentBookmarkBinding::bind)
    val adapter by lazy { BookmarkAdapter(requireContext(), this) }
    /**
     * Read from the activity's intent on each access; a missing extra yields an empty url rather
     * than null.
     */
    private val bookUrl get() = requireActivity().intent.getStringExtra("bookUrl").orEmpty()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Captured into a local so the background block works on a plain string and does not call
        // requireActivity itself.
        val bookUrl = bookUrl
        Coroutine.async(viewLifecycleOwner.lifecycleScope) {
            val book = appDb.bookDao.getBook(bookUrl) ?: return@async emptyList()
            appDb.bookmarkDao.getByBook(book.name, book.author)
        }.onSuccess {
            adapter.setItems(it)
        }
    }

    override fun onBookmarkClick(bookmark: Bookmark) {
        val bookUrl = bookUrl
        Coroutine.async(lifecycleScope) {
            // Titles are compared exactly, and the first match in list order wins; with no match
            // the tap does nothing.
            appDb.bookChapterDao.getChapterList(bookUrl).firstOrNull { it.title == bookmark.chapterName }
        }.onSuccess { chapter ->
            if (chapter == null) return@onSuccess
            requireActivity().run {
                // TocActivityResult reads "index" back; no "chapterPos" is put, so it answers 0
                // for the position.
                setResult(Activity.RESULT_OK, Intent().putExtra("index", chapter.index))
                finish()
            }
        }
    }
}
