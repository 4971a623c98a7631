/*
 * Hosts the app's five top-level tabs in a ViewPager2 that stays in step with the bottom
 * navigation both ways: a selected menu item moves the pager, and each page change checks the
 * matching item. menuIds, count and createFragment's branches share one tab order, so they must
 * change together. The shelf tab's fragment class comes from the "bookshelfStyle" preference, and
 * switchBookshelfStyle makes the adapter swap that fragment through item ids.
 */
package io.legado.app.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityMainBinding
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.bookshelf.style2.BookshelfFragment2
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingTabFragment
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.observeEvent
import io.legado.app.utils.putPrefInt

/**
 * The main screen: shelf, ranking, classify, bookstore and mine tabs in a pager, switched by the
 * bottom navigation or by a `main_tab_change` event carrying the tab index.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val menuIds = intArrayOf(
        R.id.menu_bookshelf, R.id.menu_ranking, R.id.menu_classify, R.id.menu_bookstore, R.id.menu_my
    )

    override fun initView(savedInstanceState: Bundle?) {
        // Swiping is off, so pages change only through the navigation or the tab event.
        binding.viewPager.isUserInputEnabled = false
        // With the limit at the tab count, all five pages stay created once laid out instead of
        // being dropped when off screen.
        binding.viewPager.offscreenPageLimit = count
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // menuIds[position] needs position below count, which holds because the adapter
                // reports count pages.
                binding.bottomNavigationView.menu.findItem(menuIds[position]).isChecked = true
            }
        })
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(menuIds.indexOf(item.itemId), false)
            true
        }
    }

    override fun observeEvents() {
        observeEvent<Int>("main_tab_change") {
            // Posting to the pager runs the switch on the main thread after the current event
            // dispatch, not inside it.
            binding.viewPager.post(MainTabSwitchRunnable(this, it))
        }
    }

    private val tabAdapter by lazy { TabAdapter() }

    /** The shelf tab's style setting ("bookshelfStyle" preference: 0 is style 1, 1 style 2). */
    fun switchBookshelfStyle() {
        // Subtracting the stored value from 1 flips 0 and 1; notifyItemChanged(0) then makes the
        // adapter check the shelf page's id again.
        putPrefInt("bookshelfStyle", 1 - getPrefInt("bookshelfStyle"))
        tabAdapter.notifyItemChanged(0)
    }

    /** The shelf tab's id follows its style, so a changed style builds the other shelf. */
    private inner class TabAdapter : FragmentStateAdapter(this) {

        override fun getItemCount(): Int = count

        /**
         * The shelf page's id is count plus the style: 5 for style 0 and 6 for style 1. So it
         * never equals another tab's id (1 to 4), and it changes whenever the style does.
         */
        override fun getItemId(position: Int): Long =
            if (position == 0) count + getPrefInt("bookshelfStyle").toLong() else position.toLong()

        /**
         * After a switch from style 0 to 1, id 5 is no longer listed here, so the adapter drops
         * the old shelf fragment and calls createFragment to build the one for id 6.
         */
        override fun containsItem(itemId: Long): Boolean = (0 until count).any { getItemId(it) == itemId }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Any style value other than 1 builds the first shelf.
                0 -> if (getPrefInt("bookshelfStyle") == 1) BookshelfFragment2() else BookshelfFragment1()
                1 -> RankingTabFragment()
                2 -> ClassifyTabFragment()
                3 -> BookstoreTabFragment()
                4 -> MineFragment()
                else -> Fragment()
            }
        }
    }

    companion object {
        const val count = 5
    }

}
