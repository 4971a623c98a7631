/*
 * Builds bold, padded, scaling title views for the ranking gender tabs, one for each entry in the
 * fragment's tabs list, with no indicator. Each view is added to the fragment's tabViews and
 * passes its clicks to an ExploreTabClickListener that holds its index.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import io.legado.app.R
import language.LanguageConfig
import io.legado.app.ui.main.bookshelf.style2.ExploreTabClickListener
import io.legado.app.utils.DensityUtils
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RankingTabNavigatorAdapter(private val fragment: RankingTabFragment): CommonNavigatorAdapter() {
    /**
     * The count is read live from fragment.tabs, so the tabs must be filled before the navigator
     * asks for titles.
     */
    override fun getCount(): Int = fragment.tabs.size

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null;
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val title = ScaleTransitionPagerTitleView(context).apply {
            // The title is converted only when the traditional Chinese setting is active.
            text = if (!LanguageConfig.isTraditionalChinese()) fragment.tabs[index].title else LanguageConfig.convert(fragment.tabs[index].title)

            textSize=22f
            normalColor= Color.parseColor("#9A9A99")

            selectedColor= fragment.resources.getColor(R.color.primaryText)
            minScale = 0.8f;
            setTypeface(null, Typeface.BOLD)
            setOnClickListener(ExploreTabClickListener(fragment, index, 1))
            // Fifteen dp of horizontal padding is converted to pixels. requireContext throws if
            // the fragment is detached at this point.
            setPadding(DensityUtils.dp2px(fragment.requireContext(),15f),0,DensityUtils.dp2px(fragment.requireContext(),15f),0)
        }
        // Views are appended without removing older ones, in the same way as the category adapter.
        fragment.tabViews.add(title)
        return title
    }
}
