/*
 * Feeds the top bookstore tab strip. The tab count and titles come from the fragment's modes list.
 * Each title view uses the fragment's serif typeface, scales between 0.8 and full size, and sends
 * clicks to BookstoreTabClickListener with its index. One rounded line indicator in the theme's
 * primary colour sits under the tabs.
 */
package io.legado.app.ui.main.bookstore

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.toColorInt
import io.legado.app.R
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import language.LanguageConfig
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import io.legado.app.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import theme.ThemeColorHelper

/**
 * 主页，顶部书城Tab导航栏适配器
 */
class BookstoreTabNavigatorAdapter(val fragment: BookstoreTabFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return fragment.modes.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {

        return LinePagerIndicator(context).apply {
            // Mode 2 makes the line keep the fixed lineWidth set below instead of following the
            // title width.
            mode = 2
            // Sizes are given in dp and converted to pixels, so the line keeps the same look
            // across screen densities.
            yOffset = DensityUtils.dp2px(context, 6f).toFloat()
            lineHeight = DensityUtils.dp2px(context, 3f).toFloat()
            lineWidth = DensityUtils.dp2px(context, 22f).toFloat()
            roundRadius = DensityUtils.dp2px(context, 1f).toFloat()
            // The leading end accelerates and the trailing end decelerates, so during a swipe the
            // line stretches and then catches up.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(ThemeColorHelper.getPrimaryColor(context))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            // Tab names are converted to Traditional Chinese only when that language is
            // configured.
            text = if (!LanguageConfig.isTraditionalChinese()) fragment.modes[index].tabName else LanguageConfig.toTraditional(
                fragment.modes[index].tabName
            )
            textSize = 18F
            normalColor = "#9A9A99".toColorInt()
            // Unselected titles use a fixed grey; the selected colour comes from the app's primary
            // text resource.
            selectedColor = fragment.resources.getColor(R.color.primaryText)
            typeface = fragment.serifTypeface
            minScale = 0.8f
            setOnClickListener(BookstoreTabClickListener(fragment, index))
        }
    }
}
