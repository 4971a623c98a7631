/*
 * Wires the four corner labels and the close label to listener objects. selectAction shows the
 * names of R.array.click_action in a list dialog. upActionView hands a chosen action index and its
 * label view to MultiCaseDialogLambda.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import app.ui.click.ClickDispatcher
import com.google.android.material.textfield.TextFieldActionClickListener
import io.legado.app.ui.about.MultiCaseDialogLambda
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActionClickListener2
import io.legado.app.ui.association.SwitchClickListener2

/**
 * What a tap on a zone of the page does; a zone shows the action chosen for it, which is stored
 * under clickActionMiddleRight (MultiCaseDialogLambda 3).
 */
class ClickActionConfigDialog : BaseDialogFragment(R.layout.dialog_click_action_config) {

    /**
     * Read from resources on each access, so it follows the current locale. An index from
     * selectAction is a position in this list.
     */
    val actions: List<String> get() = resources.getStringArray(R.array.click_action).toList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_top_left).setOnClickListener(ClickDispatcher(this, 8))
        view.findViewById<View>(R.id.tv_top_right).setOnClickListener(TextFieldActionClickListener(this, 8))
        view.findViewById<View>(R.id.tv_bottom_left).setOnClickListener(ActionClickListener2(this, 5))
        view.findViewById<View>(R.id.tv_bottom_right).setOnClickListener(SwitchClickListener2(this, 6))
        view.findViewById<View>(R.id.tv_close).setOnClickListener(ActionClickListener(this, 7))
    }

    fun selectAction(success: (action: Int) -> Unit) {
        // success gets the 0-based position tapped. A tap also closes the list, and a dismissal
        // without a tap calls nothing.
        AlertDialog.Builder(requireContext())
            .setItems(actions.toTypedArray()) { _, which -> success(which) }
            .show()
    }

    fun upActionView(view: View, action: Int) {
        MultiCaseDialogLambda(3, this, view).invoke(action)
    }
}
