/*
 * Holds the file manager's folder stack and runs listing and deleting through execute, publishing
 * each listing to filesLiveData.
 */
package io.legado.app.ui.file

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import java.io.File

class FileManageViewModel(application: Application) : BaseViewModel(application) {

    /** The app's own files. */
    val rootDoc: File = context.getExternalFilesDir(null)?.parentFile ?: context.filesDir.parentFile!!
    /** The folders opened below [rootDoc]; the last one is shown. */
    val pathList = arrayListOf<File>()
    val filesLiveData = MutableLiveData<List<File>>()

    fun loadFiles(dir: File) {
        execute {
            // A folder that can't be listed gives an empty list; folders sort first because false
            // orders before true, and names compare case-insensitively.
            dir.listFiles().orEmpty().sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        }.onSuccess {
            filesLiveData.value = it
        }
    }

    fun delFile(file: File) {
        execute {
            file.deleteRecursively()
        }.onSuccess {
            // This reloads the folder being shown, which is where the listing's files come from.
            loadFiles(pathList.lastOrNull() ?: rootDoc)
        }
    }
}
