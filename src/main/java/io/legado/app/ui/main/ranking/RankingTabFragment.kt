/*
 * Shows ranking tabs as a ViewPager with a title strip on top, one RankingSubTabFragment page per
 * tab. Whenever the view model posts a new tab list, the observer tears down the old adapter,
 * title views and fragment map, then rebuilds them from the shared tabs list that both adapters
 * read. A sticky language-change event forces every page and title to be rebuilt. The selected
 * page index is saved to preferences, and the tracking helper is started on resume and ended on
 * pause.
 */
package io.legado.app.ui.main.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentHomeTabRankingBinding
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.observeEventSticky
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import appcontext.AppContextHolder

class RankingTabFragment : VMBaseFragment<RankingTabViewModel>(R.layout.fragment_home_tab_ranking) {

    override val viewModel: RankingTabViewModel by viewModels()

    val binding by viewBinding(FragmentHomeTabRankingBinding::bind)

    /**
     * Shared source for both the pager adapter and the title navigator; it is cleared and refilled
     * on each tab list emission.
     */
    val tabs = arrayListOf<GenderItem>()

    /**
     * Keyed by tab title, so two tabs with the same title keep only the most recently instantiated
     * fragment.
     */
    val tabFragments = hashMapOf<String, Fragment>()

    @SuppressLint("NotifyDataSetChanged")
    override fun observeEvents() {
        // Because getItemPosition returns POSITION_NONE, notifying the pager adapter recreates
        // every page. tabViews is cleared before the navigator is notified, so getTitleView can
        // add the rebuilt title views again.
        observeEventSticky<Boolean>("change_language") {
            tabViews.forEach { it.bringToFront() }
            tabViews.lastOrNull()?.requestLayout()

            binding.viewPager.adapter?.notifyDataSetChanged()
            tabViews.clear()
            binding.magicIndicator.navigator?.notifyDataSetChanged()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        activity?.run { ResourcesCompat.getFont(this, R.font.source_han_serif) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            // Saves the index of the page just selected under the "rankingTabFirstVisible"
            // preference key.
            override fun onPageSelected(position: Int) {
                AppContextHolder.context.putPrefInt("rankingTabFirstVisible", position)
            }

            override fun onPageScrollStateChanged(state: Int) { }

        })

        // The old adapter is detached first, so the pager stops reading tabs while the list is
        // cleared and refilled.
        viewModel.tabs.observe(viewLifecycleOwner) { response ->
            binding.viewPager.adapter = null

            tabs.clear()
            tabFragments.clear()
            // The old title views are removed from the indicator before their references are
            // dropped, so titles from a previous tab list do not linger.
            tabViews.forEach {
                binding.magicIndicator.removeView(it)
            }
            tabViews.clear()

            tabs.addAll(response)

            // Builds the adapter on the child fragment manager, so page fragments belong to this
            // fragment.
            binding.viewPager.adapter = RankingPagerAdapter(childFragmentManager)

            //顶部Indicator
            binding.magicIndicator.navigator = CommonNavigator(requireContext()).apply {
                adapter = object : CommonNavigatorAdapter() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            text = tabs[index].title
                            normalColor = requireContext().getCompatColor(R.color.tv_text_default)
                            selectedColor = requireContext().getCompatColor(R.color.color_primary)

                            setOnClickListener {
                                binding.viewPager.currentItem = index
                            }
                        }.also {
                            // Each created title is recorded so that the next tab list or language
                            // change can reach it.
                            tabViews.add(it as TextView)
                        }
                    }

                    override fun getCount(): Int {
                        return tabs.size
                    }

                    // Returns no indicator line, so the selected tab is shown only by its text
                    // color.
                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return null
                    }

                }
            }
            // Links the indicator and the pager so that paging moves the highlighted title.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        }

        // Called after the observer is registered, so the posted tab list reaches it.
        viewModel.rankingTabs()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed;
     * neighbouring pages stay started.
     */
    inner class RankingPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size
        /**
         * Each page gets its index plus the tab's value as "tabType" and its title as "tabName".
         * For example, a tab at index 2 titled "Hot" with value "h" yields position 2, tabType
         * "h", tabName "Hot".
         */
        override fun getItem(position: Int): Fragment = run {
            val tabType: String = tabs[position].value
            val tabName: String = tabs[position].title

            RankingSubTabFragment().also {
                it.arguments = Bundle().apply {
                    putInt("position", position)
                    putString("tabType", tabType)
                    putString("tabName", tabName)
                }
            }
        }

        /**
         * This is also what makes the language-change refresh rebuild every page instead of
         * reusing the existing ones.
         */
        override fun getItemPosition(obj: Any): Int {
            // 每次都会进入这里，导致每次切换底部都会刷新Fragment
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence = tabs[position].title

        /**
         * The fragment here may be one restored from saved state rather than a new one from
         * getItem, so it is recorded by title either way.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment

            tabFragments.put(
                tabs[position].title, fragment
            )
            return fragment
        }
    }

    val tabViews = arrayListOf<TextView>()

    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)
    }
}
