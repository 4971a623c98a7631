package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import app.backup2.CrashlyticsInitializer
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentBackupConfigBinding
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BackupConfigFragment : BaseFragment(R.layout.fragment_backup_config) {

    private val binding by viewBinding(FragmentBackupConfigBinding::bind)
    val waitDialog by lazy { LoadingDialog(requireContext()) }
    private val restoreDoc =
        registerForActivityResult(HandleFileContract()) { CrashlyticsInitializer(this, 5).onActivityResult(it) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvRestore.setOnClickListener {
            restoreDoc.launch { LambdaAdapter(this, 13).invoke(it) }
        }
    }
}
