/*
 * Activity behind HandleFileContract that opens a system picker as soon as it starts and finishes
 * with a uri. FILE mode opens a document picker filtered by MIME type; every other mode opens a
 * folder picker, and EXPORT then writes the pending fileData into the chosen folder before
 * replying. A cancelled picker or a failed write finishes without going through sendResult.
 */
package io.legado.app.ui.file

import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import app.ui.callbacks2.ActionLambda
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityHandleFileBinding
import io.legado.app.utils.toastOnUi
import java.io.File

/**
 * Picks a folder or a file with the system picker, or writes [HandleFileContract]'s file data into a
 * picked folder, and returns the uri to the caller.
 */
class HandleFileActivity : BaseActivity<ActivityHandleFileBinding>() {

    override val binding by lazy { ActivityHandleFileBinding.inflate(layoutInflater) }

    private val selectDir = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri == null) {
            finish()
        } else if (intent.getIntExtra("mode", HandleFileContract.DIR) == HandleFileContract.EXPORT) {
            exportTo(uri)
        } else {
            sendResult(uri)
        }
    }

    private val selectFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) finish() else sendResult(uri)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the picker launched earlier is still pending and its result still
        // reaches the registered callback, so launching again would open a second picker.
        if (savedInstanceState != null) return
        if (intent.getIntExtra("mode", HandleFileContract.DIR) == HandleFileContract.FILE) {
            val types = intent.getStringArrayExtra("allowExtensions").orEmpty().mapNotNull {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
            selectFile.launch(if (types.isEmpty()) arrayOf("*/*") else types.toTypedArray())
        } else {
            selectDir.launch(null)
        }
    }

    private fun exportTo(treeUri: Uri) {
        val data = fileData
        val dir = DocumentFile.fromTreeUri(this, treeUri)
        if (data == null || dir == null) {
            finish()
            return
        }
        kotlin.runCatching {
            // A file with the same name is removed first, so the export replaces it.
            dir.findFile(data.name)?.delete()
            // error throws with the file name as its message, which onFailure then shows in the
            // toast.
            val doc = dir.createFile("", data.name) ?: error(data.name)
            contentResolver.openOutputStream(doc.uri)!!.use { out ->
                when (val file = data.file) {
                    is File -> file.inputStream().use { it.copyTo(out) }
                    is ByteArray -> out.write(file)
                    else -> out.write(file.toString().toByteArray())
                }
            }
            doc.uri
        }.onSuccess {
            sendResult(it)
        }.onFailure {
            toastOnUi(it.localizedMessage ?: data.name)
            finish()
        }
    }

    private fun sendResult(uri: Uri) {
        // The companion field is cleared so the export data isn't held once the result is sent.
        fileData = null
        ActionLambda(this, 13).invoke(uri.toString())
    }

    companion object {
        /** The export data of the current launch: files and bytes don't fit in an intent. */
        var fileData: HandleFileContract.FileData? = null
    }

}
