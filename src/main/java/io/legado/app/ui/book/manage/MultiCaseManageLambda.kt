/*
 * Copies the edit dialog's name, url and type into a subscription, inserts it on the IO
 * dispatcher, then reloads the list in the activity's scope. The three untyped arguments are cast
 * to the activity, subscription and binding types, and a mismatch throws.
 */
package io.legado.app.ui.book.manage

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.appDb
import io.legado.app.data.entities.RuleSub
import io.legado.app.databinding.DialogRuleSubEditBinding
import io.legado.app.ui.rss.subscription.RuleSubActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The subscription edit dialog's OK button: stores the edited subscription and reloads the list. */
class MultiCaseManageLambda(
    val target: Any?,
    val kind: Int,
    val item: Any?,
    val binding: Any?
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val activity = target as RuleSubActivity
        val ruleSub = item as RuleSub
        val binding = binding as DialogRuleSubEditBinding
        ruleSub.name = binding.etName.text.toString()
        ruleSub.url = binding.etUrl.text.toString()
        // The stored type is the spinner position, so the spinner's order must match the type
        // numbers.
        ruleSub.type = binding.spType.selectedItemPosition
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.ruleSubDao.insert(ruleSub) }
            // Runs only after the insert has finished, so the reload sees the new row.
            activity.loadSubs()
        }
    }
}
