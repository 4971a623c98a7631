package io.legado.app.ui.book.import_

import androidx.lifecycle.ViewModel
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityImportBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.file.HandleFileContract

/**
 * Import screens' base: picks the import folder, saves it as the import path and reports the pick
 * to [folderCallback].
 */
abstract class BaseImportBookActivity<VM : ViewModel> :
    VMBaseActivity<ActivityImportBookBinding, VM>() {

    override val binding by lazy { ActivityImportBookBinding.inflate(layoutInflater) }

    var folderCallback: ((Boolean) -> Unit)? = null

    private val selectFolder = registerForActivityResult(HandleFileContract()) { fileResult ->
        val uri = fileResult.uri
        // A picked folder is saved as the import path and reported as true. A cancelled
        // picker reports false. Without a callback only the path is saved.
        if (uri != null) {
            AppConfig.importBookPath = uri.toString()
            folderCallback?.invoke(true)
        } else {
            folderCallback?.invoke(false)
        }
    }

    fun selectImportFolder(callback: (Boolean) -> Unit) {
        folderCallback = callback
        selectFolder.launch { it.mode = HandleFileContract.DIR }
    }

}
