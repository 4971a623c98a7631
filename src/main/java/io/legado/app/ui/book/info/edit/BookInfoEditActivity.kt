/*
 * Loads one book by its url into an edit form, lets the user change name, author, type, cover url
 * and intro, and saves it back through the view model. The view model's bookData holds the shared
 * state: loading posts it, the observer receives each posted value, and both saving and the cover
 * preview read it and stop while it is still empty. A cover picked in the cover dialog fills the
 * cover url field and redraws the preview. After a successful save the activity returns RESULT_OK
 * and closes.
 */
package io.legado.app.ui.book.info.edit

import android.os.Bundle
import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityBookInfoEditBinding
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.association.ActionClickListener2
import io.legado.app.ui.book.changecover.ChangeCoverDialog

/** Edits the name, author, type, cover and intro of the book given by "bookUrl". */
class BookInfoEditActivity : VMBaseActivity<ActivityBookInfoEditBinding, BookInfoEditViewModel>(),
    ChangeCoverDialog.CallBack {

    override val binding by lazy { ActivityBookInfoEditBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookInfoEditViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "编辑书籍"
        binding.tvChangeCover.setOnClickListener(ActionClickListener2(this, 1))
        binding.tvSave.setOnClickListener { saveData() }
    }

    override fun observeEvents() {
        viewModel.bookData.observe(this) { CallbackDispatcher(this, 6).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no "bookUrl" extra nothing is loaded, so bookData stays empty and saving does
        // nothing.
        intent.getStringExtra("bookUrl")?.let { viewModel.loadBook(it) }
    }

    fun updateCover() {
        val book = viewModel.bookData.value ?: return
        binding.ivCover.load(binding.tieCoverUrl.text.toString(), book.name, book.author, false, book.origin)
    }

    private fun saveData() {
        val book = viewModel.bookData.value ?: return
        book.name = binding.tieBookName.text.toString()
        book.author = binding.tieBookAuthor.text.toString()
        // The type flags: text clears both, audio 32, image 64.
        book.type = book.type and (32 or 64).inv() or when (binding.spType.selectedItemPosition) {
            2 -> 64
            1 -> 32
            else -> 0
        }
        val coverUrl = binding.tieCoverUrl.text.toString()
        // A cover or intro equal to the book's own value is stored as null, so only real overrides
        // are kept as custom values.
        book.customCoverUrl = if (coverUrl == book.coverUrl) null else coverUrl
        val intro = binding.tieBookIntro.text.toString()
        book.customIntro = if (intro == book.intro) null else intro
        viewModel.saveBook(book) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun coverChangeTo(coverUrl: String) {
        binding.tieCoverUrl.setText(coverUrl)
        updateCover()
    }
}
