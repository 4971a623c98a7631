package io.legado.app.ui.book.group

import android.content.DialogInterface
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.utils.putPrefInt

/** The key of the [options] entry picked (0 show, 1 hide) is kept for tip line [slot]. */
class SelectionHandler(
    val slot: Int,
    val options: Map<Int, String>,
    val binding: DialogTipConfigBinding
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        AppContextHolder.context.putPrefInt("readTipShow$slot", options.keys.elementAt(which))
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
