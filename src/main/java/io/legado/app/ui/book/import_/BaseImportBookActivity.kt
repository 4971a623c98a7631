package io.legado.app.ui.book.import_

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModel
import app.backup2.CrashlyticsInitializer
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityImportBookBinding
import io.legado.app.ui.file.HandleFileContract

/**
 * Import screens' base: picks the import folder, saves it as the import path and reports the pick
 * to [folderCallback].
 */
abstract class BaseImportBookActivity<VM : ViewModel> :
    VMBaseActivity<ActivityImportBookBinding, VM>() {

    override val binding by lazy { ActivityImportBookBinding.inflate(layoutInflater) }

    @JvmField
    var folderCallback: ((Boolean) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    private val selectFolder = registerForActivityResult(
        HandleFileContract(),
        CrashlyticsInitializer(this, 0) as ActivityResultCallback<HandleFileContract.FileResult>
    )

    fun selectImportFolder(callback: (Boolean) -> Unit) {
        folderCallback = callback
        selectFolder.launch { it.mode = HandleFileContract.DIR }
    }

}
