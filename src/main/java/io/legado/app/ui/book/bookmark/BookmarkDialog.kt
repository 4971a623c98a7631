/*
 * Edits one bookmark. The secondary constructor puts the bookmark as JSON into the fragment
 * arguments, which are kept when the fragment is re-created through the no-argument constructor.
 * onFragmentCreated decodes it and fills the two fields, and the OK listener gets the bookmark,
 * binding and dialog; saveBookmark writes it to the database and closes.
 */
package io.legado.app.ui.book.bookmark

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextFieldActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.DialogBookmarkBinding
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/**
 * Shows a bookmark's quoted text and note for editing; OK saves them, 取消 closes.
 */
class BookmarkDialog() : BaseDialogFragment(R.layout.dialog_bookmark, true) {

    constructor(bookmark: Bookmark, editPos: Int = -1) : this() {
        arguments = Bundle().apply {
            putInt("editPos", editPos)
            putString("bookmark", GsonUtils.gson.toJson(bookmark))
        }
    }

    private val binding by viewBinding(DialogBookmarkBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Gson returns null for a null string, so a missing argument closes the dialog.
        val bookmark = GsonUtils.gson.fromJson(arguments?.getString("bookmark"), Bookmark::class.java)
            ?: return dismiss()
        binding.editBookText.setText(bookmark.bookText)
        binding.editContent.setText(bookmark.content)
        binding.tvCancel.setOnClickListener(TextFieldActionClickListener(this, 3))
        binding.tvOk.setOnClickListener(BookmarkOrTocRuleClickListener(bookmark, 0, binding, this))
    }

    /** Stores the edited bookmark, then closes. */
    fun saveBookmark(bookmark: Bookmark) {
        // dismiss follows the update, so the dialog stays open until the write finishes.
        lifecycleScope.launch {
            appDb.bookmarkDao.update(bookmark)
            dismiss()
        }
    }

}
