package io.legado.app.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityMainBinding
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingTabFragment
import io.legado.app.utils.observeEvent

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
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = count
        binding.viewPager.adapter = TabAdapter()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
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
            binding.viewPager.post(MainTabSwitchRunnable(this, it))
        }
    }

    private inner class TabAdapter : FragmentStateAdapter(this) {

        override fun getItemCount(): Int = count

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BookshelfFragment1()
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
