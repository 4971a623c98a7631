/*
 * Asks its view model for the tab's ranking model, identified by the tabType argument, and
 * observes the result. A non-empty category list rebuilds the page set. A CommonNavigator with
 * CategoryNavigatorAdapter becomes the indicator, ViewPagerHelper ties it to the pager, and a new
 * TabPagerAdapter makes one RankingItemFragment per category. Pages created by the adapter are
 * recorded in fragmentList, which is cleared on each rebuild.
 */
package io.legado.app.ui.main.ranking

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.CategoryItem
import io.legado.app.data.entities.RankingModel
import io.legado.app.databinding.FragmentHomeTabRankingBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * One gender tab of the ranking tab: a page of leaderboards per category of its hot list.
 */
class RankingSubTabFragment : VMBaseFragment<RankingSubTabViewModel>(R.layout.fragment_home_tab_ranking) {

    override val viewModel by viewModels<RankingSubTabViewModel>()
    val binding by viewBinding(FragmentHomeTabRankingBinding::bind)
    var rankingModel: RankingModel? = null
    val fragmentList = arrayListOf<Fragment>()
    val titleViews = arrayListOf<TextView>()

    /**
     * Read from the arguments on each access; a missing value gives an empty string.
     */
    private val tabType get() = arguments?.getString("tabType") ?: ""

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.rankingModel.observe(viewLifecycleOwner) { value ->
            val model = value as RankingModel?
            val fragment = this
            // The model is stored even when it is null. Tabs are rebuilt only for a non-empty
            // category_list, otherwise the previous pages remain.
            fragment.rankingModel = model
            if (model != null) {
                val categoryList = model.category_list
                if (categoryList != null && categoryList.isNotEmpty()) {
                    fragment.fragmentList.clear()
                    // Color 0 makes the indicator background transparent.
                    fragment.binding.magicIndicator.setBackgroundColor(0)
                    val navigator = CommonNavigator(fragment.activity)
                    navigator.setAdapter(CategoryNavigatorAdapter(categoryList, fragment))
                    fragment.binding.magicIndicator.setNavigator(navigator)
                    val magicIndicator = fragment.binding.magicIndicator
                    // Binding makes the indicator follow the pager's scrolls and page changes.
                    ViewPagerHelper.bind(magicIndicator, fragment.binding.viewPager)
                    // A single category hides the indicator, and two or more show it.
                    if (categoryList.size < 2) {
                        fragment.binding.magicIndicator.visibility = View.GONE
                    } else {
                        fragment.binding.magicIndicator.visibility = View.VISIBLE
                    }
                    val viewPager = fragment.binding.viewPager
                    val childFragmentManager = fragment.childFragmentManager
                    // Setting a new adapter makes the pager drop its old pages and create new ones
                    // for the new categories.
                    viewPager.adapter = fragment.TabPagerAdapter(childFragmentManager, categoryList)
                }
            }
        }
        viewModel.loadTabs(tabType)
    }

    inner class TabPagerAdapter(fm: FragmentManager, private val categories: List<CategoryItem>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = categories.size

        override fun getPageTitle(position: Int): CharSequence = categories[position].title

        /**
         * Each new page gets its position, the tab type, its category's id, type and title, and
         * the parent tab's tabName argument, and is recorded in fragmentList.
         */
        override fun getItem(position: Int): Fragment = RankingItemFragment().apply {
            arguments = bundleOf(
                "position" to position,
                "tabType" to tabType,
                "categoryId" to categories[position].category_id,
                "categoryType" to categories[position].category_type,
                "categoryName" to categories[position].title,
                "parentCategoryName" to this@RankingSubTabFragment.arguments?.getString("tabName")
            )
        }.also { fragmentList.add(it) }
    }
}
