/*
 * Shows one group's shelf books. The group id is kept in the fragment arguments, the adapter kind
 * is picked once from the layout preference, and the fragment then replaces the adapter's items on
 * each emission of the shelf query for that group. It also provides the actions that open a book's
 * info screen or reader, and a menu to take a book off the shelf.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.FragmentBooksBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.observeEvent
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The books on the shelf of one group (all groups when groupId is below 0), as a list or a grid
 * by the "bookshelfLayout" preference (0 is the list).
 */
class BooksFragment() : BaseFragment(R.layout.fragment_books) {

    /**
     * Storing the id in arguments keeps it when the system recreates the fragment through the
     * no-argument constructor.
     */
    constructor(groupId: Long) : this() {
        arguments = Bundle().apply { putLong("groupId", groupId) }
    }

    private val binding by viewBinding(FragmentBooksBinding::bind)
    /**
     * Missing arguments read as -1, so the page shows the whole shelf.
     */
    private val groupId get() = arguments?.getLong("groupId", -1L) ?: -1L

    /**
     * The layout is fixed once the adapter is created; BookshelfFragment1 puts the layout bit into
     * its page ids, so a changed preference builds new pages instead of reusing this one.
     */
    val booksAdapter: BaseBookshelfAdapter by lazy {
        if (requireContext().getPrefInt("bookshelfLayout") == 0) BookshelfListAdapter(this)
        else BookshelfGridAdapter(this)
    }

    override fun observeEvents() {
        observeEvent<String>("upBookToc") { DispatchCallback(this, 12).invoke(it) }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshLayout.isEnabled = false
        // The layout manager follows the adapter's kind: three columns for the grid, a single
        // column for the list.
        binding.rvBookshelf.layoutManager = if (booksAdapter is BookshelfGridAdapter) {
            GridLayoutManager(context, 3)
        } else {
            LinearLayoutManager(context)
        }
        binding.rvBookshelf.adapter = booksAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission replaces all items, and setBooks appends the trailing bookstore cell
            // after the books.
            appDb.bookDao.flowBookshelf(groupId).flowOn(Dispatchers.IO).collect {
                booksAdapter.setBooks(it)
            }
        }
    }

    fun openBook(book: Book) {
        // Audio books go to their own info screen; both screens get the book by its name and
        // author, not its URL.
        val cls = if (BookHelp.isAudio(book)) AudioBookInfoActivity::class.java else NewBookInfoActivity::class.java
        startActivity(Intent(requireContext(), cls).apply {
            putExtra("name", book.name)
            putExtra("author", book.author)
        })
    }

    fun openReadBook(book: Book) {
        // Readers are passed the bookUrl only.
        val cls = if (BookHelp.isAudio(book)) NewAudioPlayActivity::class.java else ReadBookActivity::class.java
        startActivity(Intent(requireContext(), cls).putExtra("bookUrl", book.bookUrl))
    }

    fun showBookMenu(book: Book) {
        requireContext().alert(book.name) {
            positiveButton(R.string.remove_from_bookshelf) {
                // The flag is cleared and saved off the main thread in the fragment's scope rather
                // than the view's.
                lifecycleScope.launch(Dispatchers.IO) {
                    book.inBookshelf = false
                    book.save()
                }
            }
        }
    }
}
