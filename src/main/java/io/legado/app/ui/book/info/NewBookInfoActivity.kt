/*
 * Shows a novel's detail, driven by NewBookInfoViewModel. The view model's bookData, loading and
 * authorBooksData are observed, each update is passed to a helper object, and showBookInfo fills
 * the views. readBook stores the book first and then starts the reader by bookUrl.
 * confirmBeforeRead asks before reading, and a chapter picked in the table of contents sets the
 * reading position before readBook runs. Tapping an entry in the author list opens another detail
 * screen through start.
 */
package io.legado.app.ui.book.info

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.PairTaskInvoker
import app.ui.actions.ClickDispatcher
import com.google.android.material.textfield.TextFieldActionClickListener
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ActivityNewBookInfoBinding
import io.legado.app.databinding.ItemOtherBookBinding
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.AssociationUiCallback
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.toc.TocActivityResult
import io.legado.app.ui.association.MenuClickListener2
import io.legado.app.ui.association.MultiActionClickListener2

/** A novel's detail: cover, name, author, state, word count, intro; read it or keep it on the shelf. */
class NewBookInfoActivity : VMBaseActivity<ActivityNewBookInfoBinding, NewBookInfoViewModel>() {

    override val binding by lazy { ActivityNewBookInfoBinding.inflate(layoutInflater) }
    public override val viewModel by viewModels<NewBookInfoViewModel>()

    /**
     * Null until initData's lookup has succeeded; every reader of it checks for null.
     */
    val book: Book? get() = viewModel.bookData.value
    val isLoading: Boolean get() = loading
    var loading = false
    var refreshAnimator: ObjectAnimator? = null

    /** A chapter chosen in the table of contents opens in the reader. */
    private val tocActivityResult = registerForActivityResult(TocActivityResult()) {
        // Stops if the book has not loaded or the result is null.
        val book = book ?: return@registerForActivityResult
        it ?: return@registerForActivityResult
        // first is the chapter index and second the position within it; for example, (12, 0)
        // resumes at the start of chapter 12.
        book.durChapterIndex = it.first
        book.durChapterPos = it.second
        // readBook's insert stores this position together with the book before the reader starts.
        readBook(book)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.leftIcon.setOnClickListener { finish() }
        binding.titleBar.vipButton.isVisible = true
        binding.titleBar.vipButton.setImageResource(R.drawable.ic_detail_vip)
        binding.titleBar.vipButton.setOnClickListener(ClickDispatcher(this, 5))
        binding.toolbarBinding.ivRefresh.setOnClickListener(TextFieldActionClickListener(this, 5))
        binding.coverImage.setOnClickListener(ActivityActionClickListener(this, 5))
        binding.catalogBinding.root.setOnClickListener(ViewActionClickListener(this, 9))
        binding.bottomContainer.setOnClickListener(MenuClickListener2(this, 3))
        binding.tvRead.setOnClickListener(MultiActionClickListener2(this, 4))
        binding.nameText.setOnClickListener(ActionClickListener(this, 5))
        viewModel.bookData.observe(this) { PairTaskInvoker(2, this, it).invoke() }
        viewModel.loading.observe(this) { AssociationUiCallback(this, 4).invoke(it) }
        binding.layoutAuthorBooks.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.layoutAuthorBooks.recyclerView.adapter = AuthorOtherBookAdapter()
        viewModel.authorBooksData.observe(this) { CallbackDispatcher(this, 5).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.initData(intent)
    }

    fun showBookInfo(book: Book) {
        binding.titleBar.setTitleText(book.name)
        binding.nameText.text = book.name
        binding.authorText.text = book.author
        binding.authorItem.setNumText(book.author)
        // Only the first kind is shown; an empty kind list gives an empty text.
        binding.kindItem.setNumText(book.kindList.firstOrNull() ?: "")
        binding.wordCountItem.setNumText(book.wordCount ?: "")
        // Only the string "1" counts as finished; null or any other value shows the ongoing label.
        binding.statusText.text = if (book.isOver == "1") "完结" else "连载"
        binding.summaryText.text = book.intro
        binding.introductionBinding.introText.text = book.intro
        binding.latestText.text = book.latestChapterTitle
        // The label follows the shown book's own inBookshelf flag, not the view model's
        // inBookshelf field.
        binding.tvShelf.text = if (book.inBookshelf) "移出书架" else "加入书架"
        // A null displayCover leaves whatever image was set before.
        book.displayCover?.let { binding.coverImage.setImageURI(it) }
    }

    fun showToc() {
        // Does nothing before the book loads; the table of contents is opened by bookUrl.
        book?.let { tocActivityResult.launch(it.bookUrl) }
    }

    /** The reader opens stored books only: a book not on the shelf is stored first, off the shelf. */
    fun readBook(book: Book) {
        // The reader is started only in the success callback, so it does not open if the insert
        // fails.
        viewModel.saveBookThen(book) {
            val intent = Intent(this, ReadBookActivity::class.java)
            intent.putExtra("bookUrl", book.bookUrl)
            startActivity(intent)
        }
    }

    /** Asks before reading; on yes, [onConfirm] gets the book. */
    fun confirmBeforeRead(onConfirm: (Book) -> Unit) {
        // No dialog is shown when the book has not loaded.
        val book = book ?: return
        alert(getString(R.string.draw)) {
            message = getString(R.string.confirm_read_off_shelf)
            negativeButton(R.string.cancel)
            // The book captured here is the one that was shown when the dialog opened, even if
            // bookData changes while the dialog is up.
            positiveButton(R.string.ok) { onConfirm(book) }
        }
    }

    /** The author's other books; a click opens the book's detail. */
    class AuthorOtherBookAdapter : RecyclerView.Adapter<BookInfoActivity.OtherBookViewHolder>() {

        /**
         * Starts empty; a new list is shown only after the adapter is notified of it.
         */
        var books: List<SearchBook> = emptyList()

        override fun getItemCount() = books.size

        /**
         * Reuses BookInfoActivity's holder, so rows in both activities are ItemOtherBookBinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookInfoActivity.OtherBookViewHolder(
            ItemOtherBookBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: BookInfoActivity.OtherBookViewHolder, position: Int) {
            val book = books[position]
            holder.binding.tvName.text = book.name
            holder.binding.tvAuthor.text = book.author
            holder.itemView.setOnClickListener {
                // Opens a fresh detail screen using the list entry's name, author and bookUrl.
                start(it.context, book.name, book.author, book.bookUrl)
            }
        }
    }

    companion object {
        fun start(context: Context, name: String, author: String, bookUrl: String) {
            val intent = Intent(context, NewBookInfoActivity::class.java)
            // NEW_TASK lets start be called with a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("name", name)
            intent.putExtra("author", author)
            // An empty bookUrl makes initData find the book by name and author only.
            intent.putExtra("bookUrl", bookUrl)
            context.startActivity(intent)
        }
    }
}
