/*
 * Saves each newly selected pager position to the "classifyTabFirstVisible" preference through the
 * app-wide context, so the classify screen can later return to it.
 */
package io.legado.app.ui.main.classify

import androidx.viewpager.widget.ViewPager
import appcontext.AppContextHolder
import io.legado.app.utils.putPrefInt

class PageChangeListener(): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, ratio: Float, ratioPixels: Int) {

    }
    override fun onPageScrollStateChanged(state: Int) {

    }
    override fun onPageSelected(position: Int) {
        AppContextHolder.context.putPrefInt("classifyTabFirstVisible", position)
    }
}
