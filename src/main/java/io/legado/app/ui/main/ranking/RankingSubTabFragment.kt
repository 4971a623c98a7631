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
import io.legado.app.ui.association.AssociationUiCallback
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * One gender tab of the ranking tab: a page of leaderboards per category of its hot list.
 */
class RankingSubTabFragment : VMBaseFragment<RankingSubTabViewModel>(R.layout.fragment_home_tab_ranking) {

    override val viewModel by viewModels<RankingSubTabViewModel>()
    val binding by viewBinding(FragmentHomeTabRankingBinding::bind)
    var rankingModel: RankingModel? = null
    val fragmentList = arrayListOf<Fragment>()
    val titleViews = arrayListOf<TextView>()

    private val tabType get() = arguments?.getString("tabType") ?: ""

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.rankingModel.observe(viewLifecycleOwner) { AssociationUiCallback(this, 9).invoke(it) }
        viewModel.loadTabs(tabType)
    }

    inner class TabPagerAdapter(fm: FragmentManager, private val categories: List<CategoryItem>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = categories.size

        override fun getPageTitle(position: Int): CharSequence = categories[position].title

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
