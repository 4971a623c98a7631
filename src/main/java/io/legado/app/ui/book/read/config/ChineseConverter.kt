package io.legado.app.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.legado.app.help.config.AppConfig

/**
 * Switches the reading text's 简繁转换 type (AppConfig.chineseConverterType) between simplified (1)
 * and traditional (2); onChanged follows a switch.
 */
class ChineseConverter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var onChanged: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        upType(AppConfig.chineseConverterType)
        setOnClickListener {
            // ViewClickDispatcher arm 8 (its file is out of the build): only types 1 and 2 flip.
            val type = AppConfig.chineseConverterType
            if (type == 1 || type == 2) {
                AppConfig.chineseConverterType = 3 - type
                upType(3 - type)
                onChanged?.invoke()
            }
        }
    }

    fun upType(type: Int) {
        text = if (type == 2) "简繁转换：繁体" else "简繁转换：简体"
    }
}
