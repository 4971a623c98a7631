/*
 * Hosts the classify tabs, one pager page per ClassifyModel that the view model publishes. Each
 * emission of classifyList refills the shared classifyModels list, installs a fresh pager adapter
 * and rebuilds the text-only tab strip bound to the pager. The adapter picks a fragment type from
 * each model's channelType. PageChangeListener stores the selected page in a preference, and a
 * "classify_tab_change" event later jumps back to that stored page.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import api.BookApi
import io.legado.app.R
import io.legado.app.ui.association.AssociationUiCallback
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.ClassifyModel
import io.legado.app.ui.main.classify.tingshu.TingClassifyFragment
import io.legado.app.ui.user.UserActivity
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.observeEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ClassifyTabFragment : VMBaseFragment<ClassifyTabViewModel>(R.layout.fragment_home_tab_classify) {

    /**
     * Created through BindingFactory, so it throws if any required child id is missing from the
     * layout.
     */
    val binding by viewBinding(BindingFactory())
    override val viewModel by viewModels<ClassifyTabViewModel>()
    /**
     * Backing list read by ClassifyPagerAdapter for its count, titles and page fragments. It is
     * cleared and refilled on each classifyList emission before a new adapter is set.
     */
    val classifyModels = ArrayList<ClassifyModel>()
    /**
     * Filled by instantiateItem and keyed by category name. Two models with the same name keep
     * only the fragment instantiated last.
     */
    val fragmentsByCategory = HashMap<String, Fragment>()
    val tabViews = ArrayList<TextView>()

    override fun observeEvents() {
        // Not sticky, so only a language change posted while this fragment observes recreates
        // the activity. isAdded guards requireActivity, which throws when the fragment is
        // detached.
        observeEvent<Boolean>("change_language") {
            if (isAdded) requireActivity().recreate()
        }
        observeEvent<String>("classify_tab_change") {
            // Reads the position saved by PageChangeListener (0 if none) and jumps there without a
            // scroll animation.
            binding.viewPager.setCurrentItem(requireActivity().getPrefInt("classifyTabFirstVisible", 0), false)
            // Then to the tab of the channel the event names, if one matches.
            AssociationUiCallback(this, 8).invoke(it)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { ResourcesCompat.getFont(it,R.font.source_han_serif) }

        // Every page selection is written to the "classifyTabFirstVisible" preference, which the
        // tab-change event reads back.
        binding.viewPager.addOnPageChangeListener(PageChangeListener())
        binding.ivTitleRightIcon.setOnClickListener {
            // Logged-in users open UserActivity on the tag manager tab; everyone else gets the
            // default UserActivity screen.
            if (BookApi.isLogin()){
                UserActivity.launch(requireActivity(), "tab", "tag_manager")
            }else{
                UserActivity.launch(requireActivity())
            }
        }
        viewModel.classifyList.observe(viewLifecycleOwner) { models ->
            classifyModels.clear()
            // Null entries are dropped, so the pager shows only non-null models.
            classifyModels.addAll(models.filterNotNull())
            // A new adapter on each emission makes the pager rebuild its pages from the refreshed
            // list.
            val adapter = ClassifyPagerAdapter(childFragmentManager)
            binding.viewPager.adapter = adapter
            binding.magicIndicator.navigator = CommonNavigator(requireContext()).apply {
                this.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = models.size
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return object : ColorTransitionPagerTitleView(context) {
                            override fun onSelected(index: Int, total: Int) {
                                super.onSelected(index, total)
                                // Selection and the enter/leave callbacks all go through
                                // setTextSize, so while swiping, the incoming title turns bold and
                                // the outgoing one turns plain.
                                setTextSize(index,  true)
                            }

                            override fun onDeselected(index: Int, total: Int) {
                                super.onDeselected(index, total)
                                setTextSize(index,  false)
                            }

                            override fun onEnter(index: Int,total: Int, enterPercent: Float, leftToRight: Boolean) {
                                super.onEnter(index, total, enterPercent, leftToRight)
                                setTextSize(index,  true)
                            }

                            override fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean) {
                                super.onLeave(index, total, leavePercent, leftToRight)
                                setTextSize(index, false)
                            }

                            private fun setTextSize(index: Int, selected: Boolean) {
                                (getLayoutParams() as LinearLayout.LayoutParams).width = LinearLayout.LayoutParams.WRAP_CONTENT
                                setPadding(20,0,10,0)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                                typeface = if (selected) {
                                    Typeface.DEFAULT_BOLD
                                } else {
                                    null
                                }
                            }
                        }.apply {
                            // Titles come from the pager adapter, so a tab's text matches the
                            // categoryName of the page at the same index.
                            text = adapter.getPageTitle(index)
                            normalColor = requireContext().getCompatColor(R.color.tv_text_default)
                            selectedColor = requireContext().getCompatColor(R.color.color_primary)
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? {
                        // Returning null draws no indicator line; only text colour and weight mark
                        // the selection.
                        return null
                    }
                }
                // Links the indicator to the pager so taps and swipes keep both in step.
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            }
        }
        viewModel.execute {
            viewModel.fetch()
        }
    }

    /**
     * With this behaviour only the visible page's fragment reaches RESUMED; neighbouring pages
     * stay at STARTED.
     */
    inner class ClassifyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = classifyModels.size
        override fun getPageTitle(position: Int): CharSequence = classifyModels[position].categoryName
        override fun getItem(position: Int): Fragment {
            val model = classifyModels[position]
            // Types "1", "2" and "3" open ClassifyFragment with its position and tab type. Type
            // "4" opens YellowClassifyFragment with only its position. Every other value, "5"
            // included, opens TingClassifyFragment.
            return when (model.channelType) {
                "3", "1", "2" -> ClassifyFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position",position)
                        putString("tabType", model.channelType)
                    }
                }

                "4" -> YellowClassifyFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position",position)
                    }
                }
                "5" -> TingClassifyFragment(position, model.channelType)
                else -> TingClassifyFragment(position, model.channelType)
            }
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed and recreate it whenever the
         * adapter's data is reported changed.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The fragment returned here may be one restored by the state adapter rather than
            // newly made by getItem; either way it is recorded under its category name.
            return (super.instantiateItem(container, position) as Fragment).also { fragment ->
                fragmentsByCategory[classifyModels[position].categoryName] = fragment
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Analytics tracking stops on pause and restarts on resume, so each visible span is
        // recorded as one session.
        UmengHelper.endFragmentTracking(this)
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)
    }
}
