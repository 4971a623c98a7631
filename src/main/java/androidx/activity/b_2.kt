package androidx.activity

import appcontext.AppContextHolder
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.utils.ConflateLiveData
import io.legado.app.utils.getPrefInt

/**
 * Runs the action selected by [type] on [target].
 */
class b_2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        val target = this.target
        // Each branch casts target, so a target of the wrong class throws ClassCastException.
        when (this.type) {
            0 -> (target as ComponentActivity).invalidateMenu()
            8 -> (target as ClassifyTabFragment).binding.viewPager
                .setCurrentItem(AppContextHolder.context.getPrefInt("classifyTabFirstVisible", 0))
        }
    }
}
