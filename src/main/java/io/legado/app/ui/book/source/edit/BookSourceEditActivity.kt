/*
 * Loads one book source into a small editor and writes it back. initData reads the "sourceUrl"
 * extra, fetches that source from the DAO on the IO dispatcher and hands a found one to
 * MultiCaseConsumer; upSourceView fills the name and url fields and keeps the source in
 * bookSource. save builds the edited copy, writes it on IO and only then sets RESULT_OK with
 * "origin" and finishes.
 */
package io.legado.app.ui.book.source.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.support.CallbackRouter
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.association.MultiCaseConsumer
import io.legado.app.databinding.ActivityBookSourceEditBinding
import io.legado.app.ui.file.HandleFileContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the name and url of the book source given by "sourceUrl"; saving returns its url as "origin".
 * 插入文件 puts a picked file's path at the cursor.
 */
class BookSourceEditActivity : BaseActivity<ActivityBookSourceEditBinding>() {

    override val binding by lazy { ActivityBookSourceEditBinding.inflate(layoutInflater) }
    /**
     * Holds the source as loaded, not as edited; save compares its url with the edited one, and
     * without a loaded source it stays a default BookSource().
     */
    private var bookSource = BookSource()
    private val selectFile = registerForActivityResult(HandleFileContract()) { CallbackRouter(this, 0).onActivityResult(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "编辑书源"
        binding.btnSave.setOnClickListener { save() }
        binding.btnLogin.setOnClickListener { DispatchCallback(this, 10).invoke(bookSource) }
        binding.btnDebug.setOnClickListener { CallbackDispatcher(this, 10).invoke(bookSource) }
        binding.btnInsertFile.setOnClickListener { selectFile.launch(null) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no "sourceUrl" extra nothing is loaded, so the fields stay empty and a save inserts
        // a new source.
        val sourceUrl = intent.getStringExtra("sourceUrl") ?: return
        lifecycleScope.launch {
            // A lookup that finds nothing gives null, and the ?.let skips the hand-off.
            withContext(Dispatchers.IO) { appDb.bookSourceDao.getBookSource(sourceUrl) }
                ?.let(MultiCaseConsumer(this@BookSourceEditActivity, 8))
        }
    }

    fun upSourceView(source: BookSource) {
        bookSource = source
        binding.etSourceName.setText(source.bookSourceName)
        binding.etSourceUrl.setText(source.bookSourceUrl)
    }

    /** Inserts [text] at the cursor of the focused field. */
    fun insertText(text: String) {
        val view = window.decorView.findFocus() as? EditText ?: return
        // selectionStart is -1 when the field has no cursor; coerceAtLeast turns that into 0, so
        // the text goes to the start.
        view.text.insert(view.selectionStart.coerceAtLeast(0), text)
    }

    private fun save() {
        // copy keeps every other field of the loaded source and replaces only the two edited ones.
        val source = bookSource.copy(
            bookSourceUrl = binding.etSourceUrl.text.toString(),
            bookSourceName = binding.etSourceName.text.toString(),
        )
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A changed url renames the source: the one under the old url goes.
                if (source.bookSourceUrl != bookSource.bookSourceUrl) appDb.bookSourceDao.delete(bookSource)
                appDb.bookSourceDao.insert(source)
            }
            // withContext suspends until the database write ends, so the result is set and the
            // activity finishes only after the source is stored.
            val intent = Intent().putExtra("origin", source.bookSourceUrl)
            val activity = this@BookSourceEditActivity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
