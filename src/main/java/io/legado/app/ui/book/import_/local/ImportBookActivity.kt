package io.legado.app.ui.book.import_.local

import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.import_.BaseImportBookActivity
import io.legado.app.utils.FontItem
import kotlinx.coroutines.launch

/**
 * Browses the import folder: folders open on click, book files are checked for import.
 */
class ImportBookActivity : BaseImportBookActivity<ImportBookViewModel>(),
    ImportBookAdapter.CallBack {

    override val viewModel by viewModels<ImportBookViewModel>()
    val adapter by lazy { ImportBookAdapter(this, this) }
    var permissionsDialog: AlertDialog? = null
    val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvPath.setOnClickListener { selectFile() }
        onBackPressedDispatcher.addCallback(this) {
            val activity = this@ImportBookActivity
            // finish runs only when goBackDir returns false, so back steps up a directory first.
            if (!activity.goBackDir()) {
                activity.finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch(block = InitDataCoroutine(this))
        val path = AppConfig.importBookPath
        if (path.isNullOrEmpty()) selectFile() else openRoot(path)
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
        viewModel.loadDoc(viewModel.subDocs.lastOrNull() ?: root)
    }

    override fun nextDoc(fileDoc: FontItem) {
        viewModel.subDocs.add(fileDoc)
        upPath()
    }

    override fun updateAddButton() {}

}
