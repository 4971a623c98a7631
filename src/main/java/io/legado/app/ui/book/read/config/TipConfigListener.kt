package io.legado.app.ui.book.read.config

import android.content.DialogInterface
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.utils.putPrefInt

/** The tip chosen from the read_tip list goes to the header or footer slot [slot]. */
class TipConfigListener(
    val dialog: TipConfigDialog,
    val binding: DialogTipConfigBinding,
    val slot: Int
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        AppContextHolder.context.putPrefInt("readTip$slot", which)
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
