package io.legado.app.ui.main.bookstore

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.toColorInt
import io.legado.app.R
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import language.LanguageConfig
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import theme.ThemeColor

/**
 * 主页，顶部书城Tab导航栏适配器
 */
class BookstoreTabNavigatorAdapter(val fragment: BookstoreTabFragment) : zk.a_2() {
    override fun a(): Int {
        // One tab per entry in the fragment's modes list, so the count follows whatever list was
        // last posted.
        return fragment.modes.size
    }

    override fun b(context: Context): zk.c_2 {

        return LinePagerIndicator(context).apply {
            mode = 2
            yOffset = b5.h_2.w(context, 6.0).toFloat()
            lineHeight = b5.h_2.w(context, 3.0).toFloat()
            lineWidth = b5.h_2.w(context, 22.0).toFloat()
            roundRadius = b5.h_2.w(context, 1.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(ThemeColor.accentColor(context))
        }
    }

    override fun c(index: Int, context: Context): zk.d {
        return ScaleTransitionPagerTitleView(context).apply {
            // Tab names are stored in the default language and translated only when another
            // language is active.
            text = if (LanguageConfig.isDefaultLanguage()) fragment.modes[index].tabName else LanguageConfig.translate(
                fragment.modes[index].tabName
            )
            textSize = 18F
            normalColor = "#9A9A99".toColorInt()
            selectedColor = fragment.resources.getColor(R.color.primaryText)
            typeface = fragment.serifTypeface
            // With 18sp text, a scale of 0.8 gives about 14.4sp at the smallest size.
            minScale = 0.8f
            // Each title gets its own listener bound to its index, so a click maps back to the
            // matching mode.
            setOnClickListener(BookstoreTabClickListener(fragment, index))
        }
    }
}
