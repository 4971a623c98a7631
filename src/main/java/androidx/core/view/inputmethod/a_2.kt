/*
 * Routes activity results and window insets for several unrelated screens through one object. The
 * `kind` given at construction picks the branch of onActivityResult, and so the types that
 * `target` and `result` are cast to; a kind that does not match the target fails with
 * ClassCastException at the cast. onApplyWindowInsets ignores `kind` and always treats `target` as
 * a TingTagResultFragment.
 */
package androidx.core.view.inputmethod

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dialog.ShapeAttributes
import io.legado.app.ui.association.AssociationActionCallback
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.EffectiveReplacesDialog
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import io.legado.app.utils.InsetsUtils
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UriUtils
import io.legado.app.utils.showDialogFragment

class a_2(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Any>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any) {
        when (kind) {
            4 -> {
                val activityResult = result as ActivityResult
                val activity = target as AudioBookInfoActivity
                val model = activity.viewModel
                val intent = activity.intent
                // The book is reloaded from the activity's intent on every result, including a
                // cancelled one; marking it edited and refreshing happen only when the result is
                // RESULT_OK.
                model.execute { model.upBook(intent) }
                // -1 is Activity.RESULT_OK.
                if (activityResult.resultCode == -1) {
                    activity.viewModel.edited = true
                    activity.refreshBook()
                }
            }
            5 -> {
                val activityResult = result as ActivityResult
                // Only a successful child activity flags the dialog as changed; a cancel leaves
                // the flag as it was.
                if (activityResult.resultCode == -1) {
                    (target as EffectiveReplacesDialog).changed = true
                }
            }
            6 -> {
                val fileResult = result as HandleFileContract.FileResult
                val uri = fileResult.uri
                // A null uri means no file was picked, so nothing happens.
                if (uri != null) {
                    val dialog = target as BgTextConfigDialog
                    // The picked uri is compared as a string with the dialog's inputUrlOption
                    // marker. A match means the user chose to enter an address instead of a file,
                    // so a message dialog asks for it and AssociationActionCallback with kind 9
                    // receives the answer.
                    if (uri.toString() == dialog.inputUrlOption) {
                        val callback = AssociationActionCallback(dialog, 9)
                        val activity = dialog.requireActivity()
                        with(ShapeAttributes) { activity.showMessageDialog("\u8f93\u5165\u5730\u5740", null, callback) }
                    } else {
                        // Any other uri is imported through the dialog's execute, and
                        // onConfigImported runs only if that coroutine succeeds.
                        val coroutine = dialog.execute { dialog.importConfig(uri) }
                        coroutine.onSuccess { dialog.onConfigImported() }
                    }
                }
            }
            else -> {
                val activity = target as TxtTocRuleActivity
                val fileResult = result as HandleFileContract.FileResult
                // runCatching covers both reading the file and showing the dialog, so a failure in
                // either ends in a short toast (duration 0) that starts with "readTextError:".
                runCatching {
                    val uri = fileResult.uri
                    if (uri != null) {
                        val text = UriUtils.readText(activity, uri)
                        activity.showDialogFragment(ImportTxtTocRuleDialog(text, false))
                    }
                }.onFailure { e ->
                    with(ToastHelper) { activity.showToast("readTextError:" + e.localizedMessage, 0) }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = InsetsUtils.bottomInset(insets)
        // Only a positive bottom inset replaces the root's bottom padding, and the other three
        // sides are kept. The insets are returned unconsumed, so other listeners still receive
        // them.
        if (bottom > 0) {
            val root = (target as TingTagResultFragment).binding.root
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
        return insets
    }

}
