package listener

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus

/** The ranking block's jump bar: switches the main screen to the ranking tab (1). */
class JumpBarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LiveEventBus.get<Int>("main_tab_change").post(1)
    }
}
