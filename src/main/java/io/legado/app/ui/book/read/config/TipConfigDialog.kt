/*
 * Wires the header, footer, show and colour labels to listener objects. upTipColor sets the tip
 * colour: indexes 0 and 1 store at once and post upConfig. Any other index opens a colour picker,
 * and the store and post happen only when a colour is chosen.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import app.ui.callbacks2.MenuClickListener
import app.ui.listener.MultiClickListener
import com.google.android.material.textfield.TextFieldActionClickListener
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.association.SwitchClickListener
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Header and footer tips of the page and their colour.
 */
class TipConfigDialog : BaseDialogFragment(R.layout.dialog_tip_config) {

    val binding by viewBinding(DialogTipConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_header).setOnClickListener(MenuClickListener(1, this, binding))
        view.findViewById<View>(R.id.tv_footer).setOnClickListener(MultiClickListener(5, this, binding))
        view.findViewById<View>(R.id.tv_tip_show).setOnClickListener(SwitchClickListener(this, binding, 1))
        view.findViewById<View>(R.id.tv_tip_color).setOnClickListener(TextFieldActionClickListener(this, 9))
    }

    /** 0 default, 1 the text colour, 2 a colour picked by the user. */
    fun upTipColor(index: Int) {
        when (index) {
            0 -> ReadBookConfig.tipColor = 0
            // This copies the text colour as it is now, so a later change to the text colour is
            // not followed.
            1 -> ReadBookConfig.tipColor = ReadBookConfig.durConfig.curTextColor()
            else -> {
                // The picker opens at the current text colour, and with the alpha slider hidden
                // the user cannot set transparency.
                val picker = ColorPickerDialog.newBuilder()
                    .setColor(ReadBookConfig.durConfig.curTextColor())
                    .setShowAlphaSlider(false)
                    .create()
                picker.setColorPickerDialogListener(object : ColorPickerDialogListener {
                    override fun onColorSelected(dialogId: Int, color: Int) {
                        ReadBookConfig.tipColor = color
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    }

                    // Closing the picker without a choice leaves tipColor unchanged.
                    override fun onDialogDismissed(dialogId: Int) {}
                })
                picker.show(parentFragmentManager, "color-picker-dialog")
                // Returns so upConfig is not posted before a colour is chosen; onColorSelected
                // posts it instead.
                return
            }
        }
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
