/*
 * Opens a follow-up dialog from a click inside a dialog. Kind 0 shows one listed source as JSON in
 * a code viewer. Kind 1 opens a show/hide selector whose choice SelectionHandler applies to a
 * tip-config binding. The constructor stores the fragment, the kind-specific data and the kind,
 * and onClick reads them on every click.
 */
package io.legado.app.ui.association

import android.view.View
import dialog.ListDialogUtils
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.ui.book.group.SelectionHandler
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment

/**
 * Handles two kinds of click, chosen by kind. Kind 0 expects an ImportBookSourceDialog with an
 * ItemViewHolder, kind 1 a TipConfigDialog with a DialogTipConfigBinding. A mismatch throws
 * ClassCastException on click.
 */
class SwitchClickListener : View.OnClickListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    /**
     * Kind-specific payload: the clicked row's holder for kind 0, and the dialog binding for kind
     * 1.
     */
    @JvmField
    val data: Any

    constructor(fragment: BaseDialogFragment, data: Any, kind: Int) {
        this.kind = kind
        this.target = fragment
        this.data = data
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as ImportBookSourceDialog
                val holder = data as ItemViewHolder
                // layoutPosition indexes allSources directly, so the rows must be in allSources
                // order. The same position, as text, becomes the code dialog's second argument.
                val source = adapter.viewModel.allSources[holder.layoutPosition]
                adapter.showDialogFragment(
                    CodeDialog(GsonUtils.gson.toJson(source), holder.layoutPosition.toString())
                )
            }

            1 -> {
                // linkedMapOf keeps insertion order, so the displayed labels, show then hide, line
                // up with the keys 0 and 1 that SelectionHandler receives.
                val map = linkedMapOf(
                    0 to (target as TipConfigDialog).requireContext().getString(R.string.show),
                    1 to target.requireContext().getString(R.string.hide)
                )
                // No selector is shown when the fragment has no context.
                target.context?.let {
                    ListDialogUtils.showSelector(
                        it,
                        map.values.toList(),
                        SelectionHandler(2, map, data as DialogTipConfigBinding)
                    )
                }
            }

        }
    }
}
