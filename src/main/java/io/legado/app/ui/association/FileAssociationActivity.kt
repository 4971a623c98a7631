/*
 * Translucent entry screen for opened files and links. It shows a spinner and passes the intent's
 * data Uri to AssociationActionCallback(this, 0), and with no Uri it finishes at once.
 * FileAssociationViewModel classifies the Uri and posts to one of five LiveData. Each observer
 * hides the spinner and then starts another screen and finishes, shows a dialog, or shows a toast
 * and finishes. handleUri is the step that hands a Uri to dispatchIndent.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import appcontext.AppContextHolder
import dialog.NegativeButtonListener
import dialog.PositiveButtonListener
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTranslucenceBinding
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

open class FileAssociationActivity :
    VMBaseActivity<ActivityTranslucenceBinding, FileAssociationViewModel>() {

    override val binding by lazy { ActivityTranslucenceBinding.inflate(layoutInflater) }

    override val viewModel by viewModels<FileAssociationViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        // The spinner runs until one of the observers below hides it.
        binding.rotateLoading.startLoading()
        viewModel.onLineImportLive.observe(this) { value ->
            // A null Uri is allowed, and the import screen then starts with no data.
            val uri = value as Uri?
            val activity = this
            val intent = Intent(activity, OnLineImportActivity::class.java)
            // The import screen starts in a new task, and this screen finishes right away.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            activity.startActivity(intent)
            activity.finish()
        }
        viewModel.notSupportedLiveData.observe(this) { value ->
            val pair = value as Pair<*, *>
            val activity = this
            activity.binding.rotateLoading.hide()
            val title = AppContextHolder.context.getString(R.string.draw)
            val message =
                AppContextHolder.context.getString(R.string.file_not_supported, pair.second)
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton(
                R.string.yes,
                PositiveButtonListener(ConfirmAction(0, activity, pair))
            )
            builder.setNegativeButton(
                R.string.no,
                NegativeButtonListener(CancelAction(activity, 0))
            )
            builder.show()
        }
        viewModel.openBookLiveData.observe(this) { o ->
            val bookUrl = o as String
            val activity = this
            activity.binding.rotateLoading.hide()
            val intent = Intent(activity, ReadBookActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("bookUrl", bookUrl)
            activity.startActivity(intent)
            // Finishing after starting the reader takes this screen off the back stack, so
            // Back from the reader does not return here.
            activity.finish()
        }
        viewModel.errorLive.observe(this) {
            binding.rotateLoading.hide()
            toastOnUi(it)
            // After an error the screen finishes, so the translucent screen never stays empty.
            finish()
        }
        viewModel.successLive.observe(this) { (type, text) ->
            binding.rotateLoading.hide()
            // The keys match the types importJson produces, plus "bookUrl" from dispatchIndent. An
            // unknown type hides the spinner and leaves the screen open. For "bookUrl", true is
            // finishOnDismiss, so closing that dialog ends this screen.
            when (type) {
                "bookSource" -> showDialogFragment(ImportBookSourceDialog(text, true))
                "rssSource" -> showDialogFragment(ImportRssSourceDialog(text, true))
                "replaceRule" -> showDialogFragment(ImportReplaceRuleDialog(text, true))
                "httpTts" -> showDialogFragment(ImportHttpTtsDialog(text, true))
                "theme" -> showDialogFragment(ImportThemeDialog(text, true))
                "txtRule" -> showDialogFragment(ImportTxtTocRuleDialog(text, true))
                "dictRule" -> showDialogFragment(ImportDictRuleDialog(text, true))
                "bookUrl" -> showDialogFragment(AddToBookshelfDialog(text, true))
            }
        }
        intent.data?.let(AssociationActionCallback(this, 0)) ?: finish()
    }

    open fun handleUri(uri: Uri) {
        // The view model does all the work, and the observers above react to its result.
        viewModel.dispatchIndent(uri)
    }

}
