/*
 * Shows a book's detail from BookInfoViewModel, with the author's other books listed below.
 * initData passes the launch intent to the view model. The activity observes bookData to fill the
 * text views and authorBooksData to refill authorBooks, which the adapter reads directly. Editing,
 * grouping and reading all start from the view model's current book, and each shows a toast and
 * stops if that book has not loaded yet. Tapping the author opens SameAuthorFragment, stacked over
 * the detail in flFragment.
 */
package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup2.CrashlyticsInitializer
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ActivityBookInfoBinding
import io.legado.app.databinding.ItemOtherBookBinding
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.ItemClickListener
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.sameauthor.SameAuthorFragment

/** A book's detail (name, author, intro) with the author's other books. */
class BookInfoActivity : VMBaseActivity<ActivityBookInfoBinding, BookInfoViewModel>(),
    GroupSelectDialog.CallBack {

    override val binding by lazy { ActivityBookInfoBinding.inflate(layoutInflater) }
    public override val viewModel by viewModels<BookInfoViewModel>()

    /**
     * Shared by the adapter and the author click, and changed in place, so the adapter must be
     * notified after each refill.
     */
    val authorBooks = ArrayList<SearchBook>()
    private val adapter = OtherBookAdapter()
    /**
     * A field initializer, because activity result launchers must be registered before the
     * activity reaches the started state.
     */
    private val editResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        CrashlyticsInitializer(this, 4).onActivityResult(it)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvAuthorBooks.layoutManager = LinearLayoutManager(this)
        binding.rvAuthorBooks.adapter = adapter
        binding.tvAuthor.setOnClickListener {
            val bundle = Bundle()
            val activity = this
            // An empty author list still opens the fragment, with an empty array.
            bundle.putParcelableArray("books", activity.authorBooks.toTypedArray())
            activity.startFragment(SameAuthorFragment::class.java, bundle)
        }
        binding.tvOrigin.setOnClickListener(MenuClickListener(this, 5))
        binding.tvName.setOnClickListener(ActionClickListener(this, 4))
        binding.tvRead.setOnClickListener(MultiActionClickListener2(this, 3))
        binding.tvChangeSource.setOnClickListener(ActivityActionClickListener(this, 4))
        binding.tvGroup.setOnClickListener(ViewActionClickListener(this, 8))
        binding.tvEdit.setOnClickListener {
            // getBook shows a toast and returns null before bookData has loaded, so the editor
            // never opens without a book.
            val book = viewModel.getBook() ?: return@setOnClickListener
            // The editor edits stored books: one not stored yet is stored first, off the shelf.
            viewModel.execute { if (!appDb.bookDao.has(book.bookUrl)) appDb.bookDao.insert(book) }.onSuccess {
                editResult.launch(Intent(this@BookInfoActivity, BookInfoEditActivity::class.java).putExtra("bookUrl", book.bookUrl))
            }
        }
        viewModel.bookData.observe(this) { showBookInfo(it) }
        viewModel.authorBooksData.observe(this) { books ->
            authorBooks.clear()
            // Books with the current book's name are dropped. getBook(false) avoids a toast here,
            // and when bookData is still empty each name is compared with null, so every book is
            // kept.
            books.filterTo(authorBooks) { it.name != viewModel.getBook(false)?.name }
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.initData(intent)
    }

    private fun showBookInfo(book: Book) {
        binding.tvName.text = book.name
        binding.tvAuthor.text = book.author
        binding.tvIntro.text = book.intro
    }

    /**
     * requestCode is ignored. saveBook also sets inBookshelf and durChapterTime, so choosing a
     * group puts an unshelved book on the shelf.
     */
    override fun upGroup(requestCode: Int, groupId: Long) {
        val book = viewModel.getBook() ?: return
        book.group = groupId
        viewModel.saveBook(book)
    }

    fun readBook() {
        // Does not store the book; the reader is started with the bookUrl alone.
        val book = viewModel.getBook() ?: return
        val intent = Intent(this, ReadBookActivity::class.java)
        intent.putExtra("bookUrl", book.bookUrl)
        startActivity(intent)
    }

    /** Shows the fragment over the detail; back returns to it. */
    fun startFragment(fragmentClass: Class<out Fragment>, args: Bundle) {
        // add, rather than replace, leaves the detail's own views in place beneath the fragment.
        supportFragmentManager.beginTransaction()
            .add(binding.flFragment.id, fragmentClass, args)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Reads authorBooks directly and keeps no list of its own.
     */
    inner class OtherBookAdapter : RecyclerView.Adapter<OtherBookViewHolder>() {

        override fun getItemCount() = authorBooks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherBookViewHolder {
            return OtherBookViewHolder(ItemOtherBookBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: OtherBookViewHolder, position: Int) {
            val book = authorBooks[position]
            holder.binding.tvName.text = book.name
            holder.binding.tvAuthor.text = book.author
            // A new listener is created on every bind, carrying that row's book.
            holder.itemView.setOnClickListener(ItemClickListener(1, holder, book))
        }
    }

    /**
     * Also used by NewBookInfoActivity's author list.
     */
    class OtherBookViewHolder(val binding: ItemOtherBookBinding) : RecyclerView.ViewHolder(binding.root)
}
