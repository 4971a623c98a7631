package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.utils.putPrefInt

/**
 * What a tap on a zone of the page does; the chosen action is stored under the zone's key.
 */
class ClickActionConfigDialog : BaseDialogFragment(R.layout.dialog_click_action_config) {

    val actions: List<String> get() = resources.getStringArray(R.array.click_action).toList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    fun selectAction(success: (action: Int) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setItems(actions.toTypedArray()) { _, which -> success(which) }
            .show()
    }

    fun upActionView(view: View, action: Int) {
        requireContext().putPrefInt("clickActionMiddleRight", action)
        (view as? TextView)?.text = actions[action]
    }
}
