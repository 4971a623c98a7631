package io.legado.app.ui.main.bookshelf.style2

import android.view.View
import io.legado.app.ui.main.ranking.RankingSubTabFragment

/**
 * A tab title's click: kind 2 pages a ranking sub tab to index.
 */
class GroupTabClickListener(private val fragment: Any, private val index: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (fragment as RankingSubTabFragment).binding.viewPager.currentItem = index
        }
    }
}
