package io.legado.app.ui.book.read

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.model.ReadBook
import io.legado.app.utils.gone
import io.legado.app.utils.visible

/** The reader's menu bar: the chapter in reading and the entry to the style settings. */
class ReadMenu(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var onStyleClick: (() -> Unit)? = null
    private val tvChapter = TextView(context)
    private val tvStyle = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(tvChapter, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvStyle)
        setBackgroundColor(0xCC000000.toInt())
        tvChapter.setTextColor(Color.WHITE)
        tvStyle.setTextColor(Color.WHITE)
        tvStyle.text = "设置"
        tvStyle.setOnClickListener { onStyleClick?.invoke() }
    }

    fun refresh() {
        tvChapter.text = ReadBook.curChapter?.title
    }

    fun runMenuIn() {
        refresh()
        visible()
    }

    fun hideMenu() {
        gone()
    }
}
