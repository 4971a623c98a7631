/*
 * Restores app data from a chosen backup file. The restore button opens the file picker through
 * HandleFileContract, and the picked result goes to a CrashlyticsInitializer built with this
 * fragment and tag 5. restore reads the file's stream into LegacyDataImport.importZip and shows
 * the count or the error in a toast.
 */
package io.legado.app.ui.config

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.backup2.CrashlyticsInitializer
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentBackupConfigBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.storage.LegacyDataImport
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BackupConfigFragment : BaseFragment(R.layout.fragment_backup_config) {

    private val binding by viewBinding(FragmentBackupConfigBinding::bind)
    /**
     * Created on first use; restore dismisses it on success and on error alike.
     */
    val waitDialog by lazy { LoadingDialog(requireContext()) }
    private val restoreDoc =
        registerForActivityResult(HandleFileContract()) { CrashlyticsInitializer(this, 5).onActivityResult(it) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvRestore.setOnClickListener {
            // The picker's settings are filled by a LambdaAdapter built with this fragment and tag
            // 13.
            restoreDoc.launch { LambdaAdapter(this, 13).invoke(it) }
        }
    }

    /** Restores the shelf, book sources and replace rules from a backup zip; the wait dialog closes when done. */
    fun restore(uri: Uri): Coroutine<Int> {
        // The application context is kept so the toasts still work if the fragment is gone before
        // the import ends.
        val context = requireContext().applicationContext
        return Coroutine.async {
            // openInputStream can return null, and the !! then fails the coroutine into onError;
            // use closes the stream even if the import throws.
            context.contentResolver.openInputStream(uri)!!.use { LegacyDataImport.importZip(it) }
        }.onSuccess {
            waitDialog.dismiss()
            // The import's Int result fills the restore_success string's placeholder.
            context.toastOnUi(context.getString(R.string.restore_success, it))
        }.onError {
            waitDialog.dismiss()
            context.toastOnUi(it.localizedMessage)
        }
    }
}
