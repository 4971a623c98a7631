/*
 * Shows the current weight name and, on tap, opens a 字体粗细 message dialog with a callback.
 * selectWeight stores the index in ReadBookConfig.textBold, relabels, and calls onChanged.
 */
package io.legado.app.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import dialog.ShapeAttributes.Companion.showMessageDialog
import io.legado.app.R
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.association.AssociationActionCallback

/** Picks the weight of the reading text from R.array.text_font_weight; onChanged follows a pick. */
class TextFontWeightConverter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var onChanged: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        upText()
        setOnClickListener {
            context.showMessageDialog("字体粗细", null, AssociationActionCallback(this, 10))
        }
    }

    fun selectWeight(index: Int) {
        ReadBookConfig.textBold = index
        upText()
        onChanged?.invoke()
    }

    private fun upText() {
        val names = resources.getStringArray(R.array.text_font_weight)
        // The index is clamped to the array: with three names, 5 shows the last and -1 the first,
        // so a stored value never throws here.
        text = "字体粗细：" + names[ReadBookConfig.textBold.coerceIn(names.indices)]
    }
}
