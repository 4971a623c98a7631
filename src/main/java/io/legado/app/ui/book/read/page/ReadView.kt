package io.legado.app.ui.book.read.page

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadBook
import java.io.File

/**
 * The reading page: the chapter title and text in a scrolling column. A tap in the middle third
 * calls onCenterClick; taps on the sides turn a screen back or on, animated unless the page
 * animation is "none" (4); in scroll mode (3) the text only scrolls.
 */
class ReadView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    val tvTitle = TextView(context)
    val tvContent = TextView(context)
    var onCenterClick: (() -> Unit)? = null
    private var pageAnim = ReadBook.pageAnim()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            when {
                e.x > width / 3f && e.x < width * 2 / 3f -> onCenterClick?.invoke()
                pageAnim == 3 -> return false
                e.x <= width / 3f -> turnPage(-1)
                else -> turnPage(1)
            }
            return true
        }
    })

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(tvTitle)
            addView(tvContent)
        })
        tvContent.setLineSpacing(0f, 1.4f)
        upStyle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun turnPage(direction: Int) {
        val dy = direction * (height - tvContent.lineHeight)
        if (pageAnim == 4) scrollBy(0, dy) else smoothScrollBy(0, dy)
    }

    fun upContent(title: String?, content: String?, resetPageOffset: Boolean) {
        tvTitle.text = title
        tvContent.text = content
        if (resetPageOffset) scrollTo(0, 0)
    }

    fun upPageAnim() {
        pageAnim = ReadBook.pageAnim()
    }

    fun upStyle() {
        val config = ReadBookConfig.durConfig
        ReadBookConfig.upBg(width, height)
        background = ReadBookConfig.bg
        val typeface = ReadBookConfig.textFont.takeIf { File(it).isFile }?.let { Typeface.createFromFile(it) }
            ?: Typeface.DEFAULT
        tvTitle.setTextColor(config.curTextColor())
        tvContent.setTextColor(config.curTextColor())
        tvTitle.typeface = Typeface.create(typeface, Typeface.BOLD)
        tvContent.typeface = when (ReadBookConfig.textBold) {
            1 -> Typeface.create(typeface, Typeface.BOLD)
            2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(typeface, 300, false) else typeface
            else -> typeface
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.textSize + 4f)
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.textSize.toFloat())
        val density = resources.displayMetrics.density
        getChildAt(0).run { setPadding(paddingLeft, paddingTop, (ReadBookConfig.paddingRight * density).toInt(), paddingBottom) }
        tvTitle.setPadding(0, 0, 0, (ReadBookConfig.titleBottomSpacing * density).toInt())
    }

    /** Redraws the page with the current style. */
    fun refreshContent() {
        upStyle()
        invalidate()
    }
}
