package io.legado.app.help.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import appcontext.AppContextHolder
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.putPrefString

/**
 * The reading page's look: text size, page animation, font and the chosen background style.
 * Setters change the values in memory; save() stores them.
 */
object ReadBookConfig {

    val configList = listOf(
        Config("white", "#FFFFFF", "#262626"),
        Config("paper", "#F6EED9", "#453217"),
        Config("green", "#CCE8CF", "#263A28"),
        Config("blue", "#DCE8F2", "#1F2B38"),
        Config("night", "#000000", "#ABA29B"),
    )

    val darkModeIndex = configList.indexOfFirst { it.name == "night" }

    private val context get() = AppContextHolder.context

    var textSize = context.getPrefInt("readTextSize", 20)
    var pageAnim = context.getPrefInt("readPageAnim", 0)
    var textFont = context.getPrefString("readTextFont", "") ?: ""
    var styleSelect = context.getPrefInt("readStyleSelect", 1).coerceIn(configList.indices)

    val durConfig: Config get() = configList[styleSelect]

    var bg: Drawable? = null

    fun upBg(width: Int, height: Int) {
        bg = durConfig.curBgDrawable(width, height)
    }

    fun save() {
        context.putPrefInt("readTextSize", textSize)
        context.putPrefInt("readPageAnim", pageAnim)
        context.putPrefString("readTextFont", textFont)
        context.putPrefInt("readStyleSelect", styleSelect)
    }

    class Config(val name: String, private val bgColor: String, private val textColor: String) {

        fun curBgDrawable(width: Int, height: Int): Drawable = ColorDrawable(Color.parseColor(bgColor))

        fun curTextColor(): Int = Color.parseColor(textColor)
    }
}
