/*
 * Named permission groups; STORAGE holds the external storage read and write permissions.
 */
package permission

import android.Manifest

object Permissions {

    object Group {
        val STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

}
