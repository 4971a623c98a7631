/*
 * Supplies a MagicIndicator CommonNavigator with one bold, scaling title per entry in the
 * fragment's classifyModels list. Each title shows the category name, converted to Traditional
 * Chinese when LanguageConfig reports that mode. Clicking a title moves the fragment's view pager
 * to the same index. Every title view built here is also appended to the fragment's tabViews.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import io.legado.app.R
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import language.LanguageConfig
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ClassifyTabAdapter(private val classifyTabFragment: ClassifyTabFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return classifyTabFragment.classifyModels.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = ScaleTransitionPagerTitleView(context)
        // The flag is true unless the app language is Traditional Chinese, so in every other case
        // the name is shown unchanged.
        val simplifiedModeEnabled = !LanguageConfig.isTraditionalChinese()
        val n = classifyTabFragment.classifyModels[index].categoryName
        n.let {
            if (simplifiedModeEnabled) {
                title.text = it
            } else {
                title.text = LanguageConfig.toTraditional(it)
            }
        }
        title.textSize = 21f
        title.normalColor = Color.parseColor("#9A9A99")
        title.selectedColor = classifyTabFragment.resources.getColor(R.color.primaryText)
        title.minScale = 0.8f
        title.setTypeface(null, Typeface.BOLD)
        title.setOnClickListener { classifyTabFragment.binding.viewPager.currentItem = index }
        classifyTabFragment.tabViews.add(title)
        return title
    }

    /**
     * Returning null means the navigator draws no indicator under the selected title, so selection
     * shows only through the title's own color and scale.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

}
