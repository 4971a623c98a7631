/*
 * Supplies the title views for a category strip in the ranking sub tab, with no indicator drawn.
 * Each view is created on demand, added to the fragment's titleViews list, and moves the
 * fragment's view pager when clicked, so a title's position must match its page index.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.graphics.Color
import io.legado.app.R
import io.legado.app.data.entities.CategoryItem
import language.LanguageConfig
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Supplies one scaled title per category. Clicking a title pages the sub tab to its index.
 */
class CategoryNavigatorAdapter(val categories:List<CategoryItem>,private val fragment: RankingSubTabFragment): CommonNavigatorAdapter() {
    override fun getCount(): Int = categories.size
    /**
     * Returning null leaves the navigator with no indicator under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = ScaleTransitionPagerTitleView(context).apply {
            // The stored title is shown as is, and converted only when the traditional Chinese
            // setting is active.
            text = if (!LanguageConfig.isTraditionalChinese()) categories[index].title else LanguageConfig.convert(categories[index].title)
            textSize=19f
            normalColor= Color.parseColor("#9A9A99")
            // This reads the fragment's resources, so the fragment must be attached when titles
            // are built.
            selectedColor= fragment.resources.getColor(R.color.primaryText)
            minScale = 0.8f
            setOnClickListener { fragment.binding.viewPager.currentItem = index }
        }
        // Every call adds to the fragment's list and never removes earlier views.
        fragment.titleViews.add(title)
        return title
    }
}
