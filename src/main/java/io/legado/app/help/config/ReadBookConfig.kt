package io.legado.app.help.config

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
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

    val configList = arrayListOf(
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
        context.putPrefString("readParagraphIndent", paragraphIndent)
    }

    class Config(
        val name: String = "",
        private var bgColor: String = "#FFFFFF",
        private var textColor: String = "#262626"
    ) {

        private var bgType = 0

        fun curBgDrawable(width: Int, height: Int): Drawable =
            if (bgType == 1) {
                val bitmap = context.contentResolver.openInputStream(Uri.parse(bgColor))?.use { BitmapFactory.decodeStream(it) }
                BitmapDrawable(context.resources, bitmap)
            } else ColorDrawable(Color.parseColor(bgColor))

        fun curTextColor(): Int = Color.parseColor(textColor)

        fun setCurTextColor(color: String) {
            textColor = color
        }

        /** 0: bgStr is a colour, 1: bgStr is an image uri. */
        fun curBgType(): Int = bgType

        fun curBgStr(): String = bgColor

        fun setCurBg(type: Int, bg: String) {
            bgType = type
            bgColor = bg
        }
    }

    /** Margins of the page (dp); each setter stores its value. */
    var paddingRight = context.getPrefInt("readPaddingRight", 16)
        set(value) { field = value; context.putPrefInt("readPaddingRight", value) }
    var titleBottomSpacing = context.getPrefInt("readTitleBottomSpacing", 16)
        set(value) { field = value; context.putPrefInt("readTitleBottomSpacing", value) }
    var headerPaddingTop = context.getPrefInt("readHeaderPaddingTop", 0)
        set(value) { field = value; context.putPrefInt("readHeaderPaddingTop", value) }
    var headerPaddingRight = context.getPrefInt("readHeaderPaddingRight", 16)
        set(value) { field = value; context.putPrefInt("readHeaderPaddingRight", value) }

    /** Colour of the header and footer tips: 0 is the default colour. */
    var tipColor = context.getPrefInt("readTipColor", 0)
        set(value) {
            field = value
            context.putPrefInt("readTipColor", value)
        }

    /** Weight of the reading text: 0 normal, 1 bold, 2 light (the order of R.array.text_font_weight). */
    var textBold = context.getPrefInt("readTextBold", 0)
        set(value) {
            field = value
            context.putPrefInt("readTextBold", value)
        }

    /** Full-width spaces put before each paragraph; the style dialog picks none to four. */
    var paragraphIndent = context.getPrefString("readParagraphIndent", "") ?: ""
}
