/*
 * Shows every shelf book sorted by its order field and lets the user drag the books into a new
 * order. The database flow feeds the adapter, the adapter reports the finished order through
 * upOrder, and upOrder writes the new order numbers, after which the flow emits the saved order
 * again. A tap on a row opens that book in the reader by its url.
 */
package io.legado.app.ui.book.manage

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityBookshelfManageBinding
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.ui.widget.recycler.ItemTouchCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookshelfManageActivity :
    VMBaseActivity<ActivityBookshelfManageBinding, BookshelfManageViewModel>(),
    BookAdapter.CallBack {

    override val binding by lazy { ActivityBookshelfManageBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookshelfManageViewModel>()
    val adapter by lazy { BookAdapter(this, this) }
    /**
     * Built lazily, so the cancel listener is set when the dialog is first used.
     */
    val waitDialog by lazy {
        LoadingDialog(this).apply {
            setOnCancelListener(BookshelfManageCancelListener(this@BookshelfManageActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.setTitle(R.string.bookshelf_manage)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The touch callback comes from a provider and is cast; the cast throws if the provider
        // returns another type.
        ItemTouchHelper(LazyProvider(this, 13).invoke() as ItemTouchCallback).attachToRecyclerView(binding.recyclerView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // collectLatest drops an unfinished update when a newer list arrives; sortedBy is
            // stable, so books with equal order keep their database order.
            appDb.bookDao.flowAll().collectLatest { adapter.setItems(it.sortedBy { book -> book.order }) }
        }
    }

    override fun openBook(book: Book) {
        startActivity(Intent(this, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }

    override fun upOrder(books: List<Book>) {
        // Numbers the books by list position and changes the passed Book objects themselves: books
        // dragged into the order C, A, B get order 0, 1 and 2 in that sequence.
        val ordered = books.onEachIndexed { index, book -> book.order = index }.toTypedArray()
        viewModel.execute { appDb.bookDao.update(*ordered) }
    }
}
