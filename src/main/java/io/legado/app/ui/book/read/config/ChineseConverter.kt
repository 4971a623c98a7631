package io.legado.app.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import language.LanguageConfig

/** Switches the reading text between simplified and traditional script; onChanged follows a switch. */
class ChineseConverter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var onChanged: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        upText()
        setOnClickListener {
            LanguageConfig.setTraditionalChinese(!LanguageConfig.isTraditionalChinese())
            upText()
            onChanged?.invoke()
        }
    }

    fun upType(type: Int) {
        text = if (type == 2) "简繁转换：繁体" else "简繁转换：简体"
    }

    private fun upText() {
        text = if (LanguageConfig.isTraditionalChinese()) "简繁转换：繁体" else "简繁转换：简体"
    }
}
