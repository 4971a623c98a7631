package io.legado.app.ui.book.audio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A title that scrolls as a marquee without taking focus: it reports itself focused. */
class TextViewMarquee @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun isFocused(): Boolean = true
}
