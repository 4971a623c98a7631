/*
 * Fills the file-handler parameter before the picker launches. For kind 13 the File in target is
 * exported under its own name, and any other kind leaves the parameter unchanged.
 */
package io.legado.app.ui.about

import io.legado.app.ui.file.HandleFileContract
import java.io.File

/**
 * Fills the file-handling launch input; [kind] selects how.
 */
class FileLaunchInput(
    val target: Any?,
    val kind: Int
) : (HandleFileContract.HandleFileParam) -> Unit {

    override fun invoke(param: HandleFileContract.HandleFileParam) {
        when (kind) {
            // 导出文件到所选文件夹
            13 -> {
                // For kind 13, target must be a File, or the cast throws ClassCastException.
                val file = target as File
                param.mode = HandleFileContract.EXPORT
                param.fileData = HandleFileContract.FileData(file.name, file)
            }
        }
    }
}
