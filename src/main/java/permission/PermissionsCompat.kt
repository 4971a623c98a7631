/*
 * A builder gathers permissions and callbacks; request asks only for those not yet granted and
 * reports through onGranted or onDenied.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.legado.app.utils.toastOnUi

/** Asks for runtime permissions through the platform's request dialog and reports the answer. */
object PermissionsCompat {

    class Builder(private val activity: ComponentActivity) {
        /**
         * A linked set drops duplicates and keeps the order in which permissions were added.
         */
        private val permissions = linkedSetOf<String>()
        /**
         * 0 means no rationale toast.
         */
        private var rationale = 0
        private var onGranted: (() -> Unit)? = null
        private var onDenied: ((Array<String>) -> Unit)? = null

        fun addPermissions(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

        fun rationale(resId: Int) = apply { rationale = resId }

        fun onGranted(callback: () -> Unit) = apply { onGranted = callback }

        fun onDenied(callback: (Array<String>) -> Unit) = apply { onDenied = callback }

        fun request() {
            val denied = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            // When everything is already granted, onGranted runs at once and no dialog opens.
            if (denied.isEmpty()) {
                onGranted?.invoke()
                return
            }
            if (rationale != 0 &&
                denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            ) {
                activity.toastOnUi(rationale)
            }
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // Registering on the registry itself works at any lifecycle point but needs the manual
            // unregister in the callback; lateinit lets that callback refer to the launcher.
            launcher = activity.activityResultRegistry.register(
                "permissions#${System.identityHashCode(this)}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                // A missing entry counts as denied too. Example: CAMERA and STORAGE are asked,
                // STORAGE is already granted and CAMERA is refused, so onDenied gets [CAMERA].
                val stillDenied = denied.filter { result[it] != true }
                if (stillDenied.isEmpty()) onGranted?.invoke() else onDenied?.invoke(stillDenied.toTypedArray())
            }
            launcher.launch(denied.toTypedArray())
        }
    }

}
