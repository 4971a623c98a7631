package io.legado.app.ui.book.import_.local

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.ViewActionClickListener
import dialog.AlertDialogBuilder
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.book.import_.BaseImportBookActivity
import io.legado.app.utils.FontItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.Permissions
import permission.PermissionsCompat

/**
 * Browses the import folder: folders open on click, book files are checked and added to the shelf.
 */
class ImportBookActivity : BaseImportBookActivity<ImportBookViewModel>(),
    ImportBookAdapter.CallBack {

    override val viewModel by viewModels<ImportBookViewModel>()
    val adapter by lazy { ImportBookAdapter(this, this) }
    var permissionsDialog: AlertDialog? = null
    val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.run {
            title = getString(R.string.import_book_folder)
            inflateMenu(R.menu.import_book)
            setOnMenuItemClickListener { onCompatOptionsItemSelected(it) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvPath.setOnClickListener(ViewActionClickListener(this, 6))
        binding.tvAdd.setOnClickListener { viewModel.execute(block = AddToBookshelfCoroutine(adapter.selected)) }
        onBackPressedDispatcher.addCallback(this) {
            MultiCaseActionLambda(this@ImportBookActivity, 6).invoke(this)
        }
        PermissionsCompat.Builder(this)
            .addPermissions(*Permissions.Group.STORAGE)
            .rationale(R.string.tip_perm_request_storage)
            .onDenied { DispatchCallback(this, 4).invoke(it) }
            .request()
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch(block = InitDataCoroutine(this))
        val path = AppConfig.importBookPath
        if (path.isNullOrEmpty()) selectFile() else openRoot(path)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_scan_folder -> viewModel.rootDoc?.let { root ->
                // The scan lists every book file below the folder shown, in place of its listing.
                binding.refreshProgressBar.isAutoLoading = true
                adapter.clearSelection()
                viewModel.dataFlow.tryEmit(emptyList())
                lifecycleScope.launch(Dispatchers.IO, block = ScanFolderCoroutine(this, viewModel.subDocs.lastOrNull() ?: root))
            }
            R.id.menu_import_file_name -> CallbackDispatcher(this, 3).invoke(AlertDialogBuilder(this))
        }
        return super.onCompatOptionsItemSelected(item)
    }

    fun selectFile() {
        selectImportFolder { picked ->
            AppConfig.importBookPath?.takeIf { picked }?.let { openRoot(it) }
        }
    }

    private fun openRoot(path: String) {
        val uri = Uri.parse(path)
        viewModel.rootDoc = FontItem.fromUri(if (uri.scheme == null) Uri.parse("file://$path") else uri, true)
        viewModel.subDocs.clear()
        upPath()
    }

    fun goBackDir(): Boolean {
        if (viewModel.subDocs.isEmpty()) return false
        viewModel.subDocs.removeAt(viewModel.subDocs.lastIndex)
        upPath()
        return true
    }

    private fun upPath() {
        val root = viewModel.rootDoc ?: return
        binding.tvPath.text = (listOf(root) + viewModel.subDocs).joinToString("/") { it.name }
        adapter.clearSelection()
        updateAddButton()
        viewModel.loadDoc(viewModel.subDocs.lastOrNull() ?: root)
    }

    override fun nextDoc(fileDoc: FontItem) {
        viewModel.subDocs.add(fileDoc)
        upPath()
    }

    override fun updateAddButton() {
        binding.tvAdd.text = if (adapter.selected.isNotEmpty()) {
            "加入书架(${adapter.selected.size})"
        } else getString(R.string.add_to_bookshelf)
    }

}
