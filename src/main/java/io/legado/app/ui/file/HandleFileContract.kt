package io.legado.app.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import dialog.SelectItem

/**
 * Starts [HandleFileActivity]: the launch input fills a [HandleFileParam], and the result is the
 * picked or written file's uri.
 */
class HandleFileContract : ActivityResultContract<((HandleFileContract.HandleFileParam) -> Any?)?, HandleFileContract.FileResult>() {

    override fun createIntent(context: Context, input: ((HandleFileParam) -> Any?)?): Intent {
        val param = HandleFileParam()
        input?.invoke(param)
        HandleFileActivity.fileData = param.fileData
        return Intent(context, HandleFileActivity::class.java)
            .putExtra("mode", param.mode)
            .putExtra("title", param.title)
            .putExtra("allowExtensions", param.allowExtensions)
            .putExtra("otherActions", param.otherActions.map { it.title }.toTypedArray())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): FileResult {
        return FileResult(if (resultCode == Activity.RESULT_OK) intent?.data else null)
    }

    /** The file (a File or bytes) that export mode writes into the picked folder. */
    data class FileData(val name: String, val file: Any)

    class HandleFileParam {
        var mode: Int = FILE
        var title: String? = null
        var allowExtensions: Array<String> = arrayOf()
        var otherActions: ArrayList<SelectItem> = arrayListOf()
        var fileData: FileData? = null
    }

    data class FileResult(@JvmField val uri: Uri?)

    companion object {
        const val DIR = 0
        const val FILE = 1
        const val EXPORT = 3
    }

}
