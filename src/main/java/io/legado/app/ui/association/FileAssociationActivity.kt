package io.legado.app.ui.association

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTranslucenceBinding
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

open class FileAssociationActivity :
    VMBaseActivity<ActivityTranslucenceBinding, FileAssociationViewModel>() {

    override val binding by lazy { ActivityTranslucenceBinding.inflate(layoutInflater) }

    override val viewModel by viewModels<FileAssociationViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        binding.rotateLoading.startLoading()
        viewModel.onLineImportLive.observe(this) { AssociationUiCallback(this, 0).invoke(it) }
        viewModel.notSupportedLiveData.observe(this) { MultiCaseConsumer(this, 0).invoke(it) }
        viewModel.errorLive.observe(this) {
            binding.rotateLoading.hide()
            toastOnUi(it)
            finish()
        }
        viewModel.successLive.observe(this) { (type, text) ->
            binding.rotateLoading.hide()
            when (type) {
                "bookSource" -> showDialogFragment(ImportBookSourceDialog(text, true))
                "rssSource" -> showDialogFragment(ImportRssSourceDialog(text, true))
                "replaceRule" -> showDialogFragment(ImportReplaceRuleDialog(text, true))
                "httpTts" -> showDialogFragment(ImportHttpTtsDialog(text, true))
                "theme" -> showDialogFragment(ImportThemeDialog(text, true))
                "txtRule" -> showDialogFragment(ImportTxtTocRuleDialog(text, true))
                "dictRule" -> showDialogFragment(ImportDictRuleDialog(text, true))
            }
        }
        val uri = intent.data
        if (uri == null) {
            finish()
        } else {
            handleUri(uri)
        }
    }

    open fun handleUri(uri: Uri) {
        viewModel.dispatchIndent(uri)
    }

}
