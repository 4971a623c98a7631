package io.legado.app.ui.book.info

import android.content.DialogInterface
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity

/** The TXT TOC rule delete confirmation's yes button: deletes the rule. */
class MultiCaseInfoLambda(val kind: Int, val target: Any?, val item: Any?) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        (target as TxtTocRuleActivity).viewModel.del(item as TxtTocRule)
    }
}
