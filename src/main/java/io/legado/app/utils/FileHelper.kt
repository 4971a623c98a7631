package io.legado.app.utils

import java.io.File

object FileHelper {

    /** The file at [path], created with its folders when missing. */
    fun getFile(path: String): File {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}
