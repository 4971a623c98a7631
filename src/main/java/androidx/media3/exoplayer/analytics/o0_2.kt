/*
 * Handles the ContentEditDialog toolbar menu and an activity result for RssSortActivity. Menu ids
 * choose between saving and closing, reloading the content, and copying the title and text to the
 * clipboard. The activity result ignores `kind` and only reloads the sort data.
 */
package androidx.media3.exoplayer.analytics

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.ui.callbacks2.ActionLambda
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.ui.association.ExportCallback
import io.legado.app.ui.book.read.ContentEditDialog
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.utils.sendToClip

class o0_2(
    val target: Any,
    val kind: Int
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any> {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        val dialog = target as ContentEditDialog
        // Saving comes before dismissing, so the save still reads the dialog's current state.
        if (id == R.id.menu_save) {
            dialog.save()
            dialog.dismiss()
        } else if (id == R.id.menu_reset) {
            // Reading viewModelLazy.value creates the view model if it does not exist yet.
            val model = dialog.viewModelLazy.value as ContentEditDialog.ContentEditViewModel
            model.loadContent(true, ActionLambda(dialog, 5))
        } else if (id == R.id.menu_copy_all) {
            // The title and text are joined by one newline: a title "Chapter 1" and text "abc"
            // give "Chapter 1\nabc".
            dialog.requireContext().sendToClip(
                dialog.binding.toolbar.title.toString() + "\n" + dialog.binding.editText.text
            )
        }
        // Returns true for every id, including ids that match no branch, so every click counts as
        // handled.
        return true
    }

    override fun onActivityResult(result: Any) {
        // Every kind reloads the RSS sort data (an export's confirmation is DictRuleActivity's own),
        // and only on result -1 (RESULT_OK).
        when (kind) {
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val activity = target as RssSortActivity
                    val model = activity.viewModel
                    val intent = activity.intent
                    // reloadSorts is passed to initData as its callback, so it runs after the data
                    // is rebuilt from the current intent.
                    model.initData(intent) { activity.reloadSorts() }
                }
            }
        }
    }
}
