/*
 * Builds the child path only; nothing is checked or created on disk.
 */
package io.legado.app.utils

import java.io.File

object FileResolver {

    fun childFile(root: File, name: String): File = File(root, name)

}
