package io.legado.app.ui.main.bookshelf.style2

import android.view.View
import io.legado.app.ui.main.classify.ClassifyTabFragment

/**
 * A tab title's click: kind 1 pages the classify tab to index.
 */
class GroupTabClickListener(private val fragment: Any, private val index: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (fragment as ClassifyTabFragment).binding.viewPager.currentItem = index
        }
    }
}
