/*
 * State and listing for FilePickerDialog: subDocs is the stack of folders opened below rootDoc,
 * and upFiles lists one folder and posts the result.
 */
package io.legado.app.ui.file

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import java.io.File

class FilePickerViewModel(application: Application) : BaseViewModel(application) {

    /** 0 picks a folder, 1 a file. */
    var mode = 0
    var allowExtensions: Array<String>? = null
    val rootDoc: File? = Environment.getExternalStorageDirectory()
    val subDocs = arrayListOf<File>()
    /** The list entry that steps up one folder. */
    val upDirFile = File("..")
    val filesLiveData = MutableLiveData<List<File>>()

    fun currentDir(): File? = subDocs.lastOrNull() ?: rootDoc

    fun upFiles(dir: File?) {
        execute {
            // In mode 0 every entry is kept; otherwise folders stay and files need a listed
            // extension, compared case-sensitively, so "a.TXT" fails a "txt" filter. A null or
            // unreadable dir yields nothing.
            val files = dir?.listFiles().orEmpty()
                .filter { mode == 0 || !it.isFile || allowExtensions.isNullOrEmpty() || it.extension in allowExtensions!! }
                .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
            // The up entry is offered only below the root.
            if (subDocs.isEmpty()) files else listOf(upDirFile) + files
        }.onSuccess {
            filesLiveData.postValue(it)
        }
    }

}
