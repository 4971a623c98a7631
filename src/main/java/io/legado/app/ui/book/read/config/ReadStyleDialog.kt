/*
 * Wires the add and padding labels to listener objects. editConfig makes a style current and opens
 * BgTextConfigDialog on it.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import app.ui.actions.ClickDispatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.utils.showDialogFragment

/**
 * Reading styles: the style to edit is taken into use and its background and text are opened.
 */
class ReadStyleDialog : BaseDialogFragment(R.layout.dialog_read_style) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_add).setOnClickListener(ActivityActionClickListener(this, 7))
        view.findViewById<View>(R.id.tv_padding).setOnClickListener(ClickDispatcher(this, 6))
    }

    fun editConfig(index: Int) {
        // The order matters: the selection is saved and upConfig posted before the editor opens,
        // so listeners already use the new style.
        ReadBookConfig.styleSelect = index
        ReadBookConfig.save()
        LiveEventBus.get<Boolean>("upConfig").post(true)
        showDialogFragment(BgTextConfigDialog())
    }
}
