/*
 * Edits an RSS source's name, url and group and saves them through rssSourceDao. initData loads
 * the source for the intent's "sourceUrl" off the main thread and passes it to a
 * MultiCaseActionLambda. upSourceView fills the form and records loadedFields, the snapshot that
 * both the back handler and save compare against. A back press, from the key or from the toolbar,
 * finishes at once when the form matches the snapshot and asks first otherwise. A file picker
 * result goes to b_2, and insertPath puts a path at the cursor of the focused field.
 */
package io.legado.app.ui.rss.source.edit

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.b_2
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.databinding.ActivityRssSourceEditBinding
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.lib.dialogs.alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RssSourceEditActivity : BaseActivity<ActivityRssSourceEditBinding>() {

    override val binding by lazy { ActivityRssSourceEditBinding.inflate(layoutInflater) }

    /** The fields as last loaded; a back press with other text asks before leaving unsaved. */
    private var loadedFields = listOf("", "", "")
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val selectFile = registerForActivityResult(HandleFileContract()) { b_2(this, 0).onActivityResult(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "编辑订阅源"
        // back in the bar asks about unsaved changes as the back key does
        binding.titleBar.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnSave.setOnClickListener { save() }
        binding.btnInsertFile.setOnClickListener { selectFile.launch(null) }
        // Added with this activity as its lifecycle owner, so the callback lives only as long as
        // the activity and takes every back press until then.
        onBackPressedDispatcher.addCallback(this) {
            // List equality compares the three texts in order, so the form counts as unchanged
            // only if name, url and group all match the snapshot.
            if (fields() == loadedFields) {
                finish()
            } else {
                alert(R.string.exit, R.string.exit_no_save) {
                    positiveButton(R.string.yes) { LambdaAdapter(this@RssSourceEditActivity, 20).invoke(it) }
                    negativeButton(R.string.no)
                }
            }
        }
    }

    /**
     * The order is name, url, group; save reads the old url at index 1, so this order must not
     * change.
     */
    private fun fields() = listOf(binding.etSourceName, binding.etSourceUrl, binding.etSourceGroup)
        .map { it.text.toString() }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a "sourceUrl" extra nothing is loaded, and loadedFields keeps its initial value.
        val sourceUrl = intent.getStringExtra("sourceUrl") ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.rssSourceDao.getByKey(sourceUrl) }
                ?.let(MultiCaseActionLambda(this@RssSourceEditActivity, 21))
        }
    }

    fun upSourceView(source: RssSource) {
        binding.etSourceName.setText(source.sourceName)
        binding.etSourceUrl.setText(source.sourceUrl)
        binding.etSourceGroup.setText(source.sourceGroup)
        // Taken after the setText calls, so the snapshot is the form exactly as loaded.
        loadedFields = fields()
    }

    fun insertPath(path: String) {
        // Only an EditText that holds focus receives the path; otherwise the call does nothing.
        val view = window.decorView.findFocus() as? EditText ?: return
        // selectionStart is -1 when there is no cursor, and coerceAtLeast(0) then inserts at the
        // start.
        view.text.insert(view.selectionStart.coerceAtLeast(0), path)
    }

    private fun save() {
        // A blank group is stored as null rather than as blank text.
        val source = RssSource(
            sourceUrl = binding.etSourceUrl.text.toString(),
            sourceName = binding.etSourceName.text.toString(),
            sourceGroup = binding.etSourceGroup.text.toString().ifBlank { null },
        )
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A changed url renames the source: the one under the old url goes.
                if (source.sourceUrl != loadedFields[1]) appDb.rssSourceDao.delete(RssSource(loadedFields[1]))
                // The delete and the insert run in one IO block, in that order; when the url is
                // unchanged, the insert alone writes the source.
                appDb.rssSourceDao.insert(source)
            }
            // finish waits until both writes have returned.
            finish()
        }
    }

    companion object {
        /**
         * Dismisses the dialog before finishing; a companion function has no instance, so it takes
         * the activity as a parameter.
         */
        fun onDialogConfirm(activity: RssSourceEditActivity, dialog: DialogInterface) {
            dialog.dismiss()
            activity.finish()
        }
    }
}
