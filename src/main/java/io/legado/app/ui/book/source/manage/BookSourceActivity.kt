/*
 * Lists the book sources from the database, filtered by the search text, and manages them. The
 * selection lives in the adapter, and the grouping, check and export actions all act on it. Each
 * reload reads every source, rebuilds groups from all of them and filters the rows by name, url or
 * group. A reload runs on resume, on each text change, after adding to a group and when a check
 * ends. The import history is a comma-joined string in CacheStore under importRecordKey.
 */
package io.legado.app.ui.book.source.manage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.ui.callbacks2.ActionLambda
import app.ui.callbacks2.LambdaAdapter
import dialog.ShapeAttributes.Companion.showMessageDialog
import dialog.ShapeAttributes.Companion.showTitledDialog
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.ActivityBookSourceBinding
import io.legado.app.model.CheckSourceState
import io.legado.app.service.CheckSourceService
import io.legado.app.lib.webdav.WebDavCallbackDispatcher
import io.legado.app.ui.association.AssociationActionCallback
import io.legado.app.ui.association.DialogActionHandler
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.CacheStore
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.observeEvent
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The book sources, filtered by name, url or group as typed; a click on a source opens its editor.
 * Its menu manages the groups, adds the selected sources to a group, opens the check settings,
 * whose ok checks the selected sources, exports the selected sources to a file and imports sources
 * from a typed url.
 */
class BookSourceActivity : BaseActivity<ActivityBookSourceBinding>(), BookSourceAdapter.CallBack {

    override val binding by lazy { ActivityBookSourceBinding.inflate(layoutInflater) }
    /**
     * This activity is the adapter's CallBack, and its onSourceClick opens the editor.
     */
    val adapter by lazy { BookSourceAdapter(this, this) }
    val searchView: SearchView get() = binding.searchView
    /**
     * Holds every group name seen across all sources, in first-seen order and without duplicates.
     * It is rebuilt on each load.
     */
    val groups = linkedSetOf<String>()
    var snackBar: Snackbar? = null
    /**
     * This is the CacheStore key of the import history, and ImportUrlAction and UrlDelCallback
     * write the history through this same field.
     */
    val importRecordKey = "bookSourceRecordKey"
    /**
     * A null uri shows no toast.
     */
    val fileLauncher = registerForActivityResult(HandleFileContract()) { result ->
        result.uri?.let { toastOnUi(R.string.export_success) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.run {
            title = "书源管理"
            inflateMenu(R.menu.book_source)
            // Toolbar menu items go through the same handler as the options menu.
            setOnMenuItemClickListener { onCompatOptionsItemSelected(it) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change in the text reloads from the database, and loadSources reads the
                // query itself.
                upSourceList()
                return false
            }
        })
    }

    override fun observeEvents() {
        observeEvent<String>("checkSource") { LambdaAdapter(this, 11).invoke(it) }
        observeEvent<String>("checkSourceMessage") { url ->
            val index = adapter.items.indexOfFirst { it.bookSourceUrl == url }
            if (index >= 0) {
                // The Bundle payload lets the adapter rebind only the message, which it reads from
                // the bundle.
                adapter.notifyItemChanged(index, bundleOf("checkSourceMessage" to CheckSourceState.messages[url]))
            }
        }
        observeEvent<Int>("checkSourceDone") {
            // The groups are read anew first, as the check puts failed sources in 失效.
            lifecycleScope.launch {
                // loadSources suspends until the rows are set, so the next step runs on the fresh
                // list.
                loadSources()
                ActionLambda(this@BookSourceActivity, 10).invoke(it)
            }
        }
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_group_manage -> showDialogFragment(GroupManageDialog())
            R.id.menu_add_group -> showTitledDialog(R.string.add_group, null) {
                AssociationActionCallback(this@BookSourceActivity, 12).invoke(this)
            }
            R.id.menu_check_source_config -> MultiActionClickListener2(this, 8).onClick(binding.root)
            // The selected sources are written as JSON to bookSource.json in the cache directory
            // before the file is handed on.
            R.id.menu_export_selection -> WebDavCallbackDispatcher(this, 8).invoke(
                File(cacheDir, "bookSource.json").apply { writeText(GsonUtils.gson.toJson(adapter.selection)) }
            )
            R.id.menu_import_online -> showMessageDialog("网络导入", null) {
                val cache = CacheStore.get(this@BookSourceActivity)
                // A missing record gives an empty list. Blank pieces, such as those from an empty
                // record, are dropped.
                val urls = cache.getAsString(importRecordKey)?.split(",")?.filter { it.isNotBlank() }.orEmpty()
                // The list is copied into an ArrayList, the type that ImportUrlAction and
                // UrlDelCallback edit and save back under the same key.
                DialogActionHandler(this@BookSourceActivity, 2, ArrayList(urls), cache).invoke(this)
            }
        }
        // The item is still passed to the base handler after the when.
        return super.onCompatOptionsItemSelected(item)
    }

    /** Checks the selected sources in [CheckSourceService]. */
    fun checkSource() {
        val urls = adapter.selection.mapTo(ArrayList()) { it.bookSourceUrl }
        // With nothing selected, no service starts and the screen-on flag is left as it was.
        if (urls.isEmpty()) return
        setCheckRunning(true)
        startService(
            Intent(this, CheckSourceService::class.java).setAction("start")
                .putStringArrayListExtra("selectIds", urls)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume shows the edits saved in BookSourceEditActivity once the user comes
        // back.
        upSourceList()
    }

    fun upSourceList() {
        lifecycleScope.launch { loadSources() }
    }

    private suspend fun loadSources() {
        // An empty query matches every source, because contains("") is true.
        val key = searchView.query.toString()
        val sources = withContext(Dispatchers.IO) { appDb.bookSourceDao.getAll() }
        groups.clear()
        // Groups come from all sources, not only those that pass the filter. For example, a source
        // with "a,b" adds both a and b.
        sources.forEach { source -> source.bookSourceGroup?.let { groups.addAll(it.split(",")) } }
        adapter.setItems(sources.filter {
            // This is a case-sensitive substring match against the name, the url or the whole
            // group string.
            it.bookSourceName.contains(key) || it.bookSourceUrl.contains(key)
                    || it.bookSourceGroup?.contains(key) == true
        })
    }

    /** A running check keeps the screen on. */
    fun setCheckRunning(running: Boolean) {
        // keepScreenOn takes effect only while this view is on screen.
        binding.root.keepScreenOn = running
    }

    /** Adds the selected sources to the group. */
    fun addToGroup(group: String) {
        val sources = adapter.selection.map { source ->
            val sourceGroups = source.bookSourceGroup?.split(",").orEmpty().toMutableSet()
            sourceGroups.add(group)
            source.copy(bookSourceGroup = sourceGroups.joinToString(","))
        }
        // The selection is cleared before the write, so the reloaded rows show nothing ticked.
        adapter.selection.clear()
        lifecycleScope.launch {
            // The copies are stored over the old sources, and upSourceList then shows the new
            // groups.
            withContext(Dispatchers.IO) { appDb.bookSourceDao.insert(*sources.toTypedArray()) }
            upSourceList()
        }
    }

    override fun onSourceClick(source: BookSource) {
        // Only the url is passed, and the editor loads the source from the database itself.
        startActivity(
            Intent(this, BookSourceEditActivity::class.java)
                .putExtra("sourceUrl", source.bookSourceUrl)
        )
    }
}
