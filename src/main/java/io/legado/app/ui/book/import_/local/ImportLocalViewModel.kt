package io.legado.app.ui.book.import_.local

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.utils.FontItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

class ImportLocalViewModel(application: Application) : BaseViewModel(application) {

    var rootDoc: FontItem? = Environment.getExternalStorageDirectory().let {
        FontItem(it.name, true, 0, it.lastModified(), Uri.fromFile(it))
    }
    val subDocs = arrayListOf<FontItem>()
    val docsData = MutableLiveData<List<FontItem>>()
    /** Smart recognition: every txt book under the root folder, found anew on each collect. */
    val bookNameListData = flow {
        emit(rootDoc?.let { scanBooks(File(it.uri.path.orEmpty())) }.orEmpty())
    }.flowOn(Dispatchers.IO)

    fun scanBooks(dir: File): List<FontItem> = dir.listFiles().orEmpty().flatMap {
        when {
            it.isDirectory -> scanBooks(it)
            it.extension.equals("txt", true) ->
                listOf(FontItem(it.name, false, it.length(), it.lastModified(), Uri.fromFile(it)))
            else -> emptyList()
        }
    }

    fun loadDoc(doc: FontItem) {
        execute {
            val files = File(doc.uri.path.orEmpty()).listFiles().orEmpty()
            docsData.postValue(files.map {
                FontItem(it.name, it.isDirectory, it.length(), it.lastModified(), Uri.fromFile(it))
            }.sortedWith(compareBy({ !it.isDir }, { it.name })))
        }
    }

    /** Imports the chosen files to the shelf, then runs [success] (e.g. clears the selection). */
    fun addToBookshelf(uriList: HashSet<String>, success: (() -> Any?)? = null) {
        execute(block = AddToBookshelfCoroutine(uriList)).onSuccess { success?.invoke() }
    }

}
