/*
 * Opens over the reader with the current chapter's title, loads that chapter's stored text into an
 * editor, and on save writes the edited text back and reloads the page. Loading runs in the view
 * model's background execute and falls back to the reader's current text when nothing stored is
 * found. Book and chapter come from the shared ReadBook state, so saving writes to whichever
 * chapter is current at the moment save runs.
 */
package io.legado.app.ui.book.read

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.analytics.o0_2
import com.google.android.material.internal.DispatchRunnable
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.BaseViewModel
import io.legado.app.databinding.DialogContentEditBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.model.ReadBook
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Edits the text of the chapter in reading; saving stores it and reloads the page.
 */
class ContentEditDialog : BaseDialogFragment(R.layout.dialog_content_edit, true) {

    val binding by viewBinding(DialogContentEditBinding::bind)
    val viewModelLazy = viewModels<ContentEditViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = ReadBook.curChapter?.title
        binding.toolbar.inflateMenu(R.menu.content_edit)
        binding.toolbar.setOnMenuItemClickListener(o0_2(this, 0))
        // The editor is filled in the success callback, after the background read has finished.
        viewModelLazy.value.loadContent(false) {
            binding.editText.setText(it)
            binding.editText.post(DispatchRunnable(this, 3))
        }
    }

    fun save() {
        // Without an open book or a current chapter nothing is saved.
        val book = ReadBook.book ?: return
        val chapter = ReadBook.curChapter ?: return
        BookHelp.saveContent(book, chapter, binding.editText.text.toString())
        // Passing false keeps the page offset, so the reader stays at the same place after the
        // reload.
        ReadBook.loadContent(resetPageOffset = false, success = null)
    }

    class ContentEditViewModel(application: Application) : BaseViewModel(application) {

        /** Reads the stored chapter text again, dropping unsaved edits when reset. */
        fun loadContent(reset: Boolean, success: (String) -> Any?) {
            execute {
                val book = ReadBook.book
                val chapter = ReadBook.curChapter
                // Null when the book or chapter is missing or nothing is stored; onSuccess
                // replaces null with a fallback.
                if (book != null && chapter != null) BookHelp.getContent(book, chapter) else null
            }.onSuccess {
                // Uses the reader's current text instead, or an empty string when that is null
                // too.
                success(it ?: ReadBook.curContent.orEmpty())
            }
        }
    }
}
