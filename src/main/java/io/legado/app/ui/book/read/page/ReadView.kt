package io.legado.app.ui.book.read.page

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.book.read.page.entities.TextPos
import java.io.File

/**
 * The reading page: the chapter title and text in a scrolling column. A tap in the middle third
 * calls onCenterClick; taps on the sides turn a screen back or on, animated unless the page
 * animation is "none" (4), and at the chapter's start or end open the previous or next chapter; in
 * scroll mode (3) the text only scrolls. A long press selects the
 * character under it; a tap clears the selection. The page scrolls, so curPage holds the whole
 * chapter; prevPage and nextPage are kept for the page state they share (the battery level).
 */
class ReadView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    val curPage = PageView(context)
    val prevPage = PageView(context)
    val nextPage = PageView(context)
    val tvTitle = curPage.binding.tvTitle
    val tvContent = curPage.binding.contentTextView
    val initialTextPos = TextPos(0, 0, 0)
    var textChapter: TextChapter? = null
        private set
    private var isSelecting = false
    var onCenterClick: (() -> Unit)? = null
    /** Called when a long press selected text, with the pressed point in this view. */
    var onSelected: ((Float, Float) -> Unit)? = null
    /** Called when a tap cleared the selection. */
    var onCancelSelect: (() -> Unit)? = null
    private var pageAnim = ReadBook.pageAnim()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            when {
                tvContent.selectedText.isNotEmpty() -> {
                    tvContent.cancelSelect()
                    onCancelSelect?.invoke()
                }
                e.x > width / 3f && e.x < width * 2 / 3f -> onCenterClick?.invoke()
                pageAnim == 3 -> return false
                e.x <= width / 3f -> turnPage(-1)
                else -> turnPage(1)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            posAt(e.x, e.y)?.let { handleTouchAction(this@ReadView, it) }
            if (tvContent.selectedText.isNotEmpty()) onSelected?.invoke(e.x, e.y)
        }
    })

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        curPage.setPadding(padding, padding, padding, padding)
        addView(curPage)
        tvContent.setLineSpacing(0f, 1.4f)
        upStyle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        if (isSelecting) {
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                isSelecting = false
            }
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /** Turns a screen on (1) or back (-1); past the chapter's end or start, to the next or previous chapter. */
    fun turnPage(direction: Int) {
        if (!canScrollVertically(direction)) {
            val index = ReadBook.durChapterIndex + direction
            if (index in ReadBook.chapterList.indices) (context as? ReadMenu.CallBack)?.skipToChapter(index)
            return
        }
        val dy = direction * (height - tvContent.lineHeight)
        if (pageAnim == 4) scrollBy(0, dy) else smoothScrollBy(0, dy)
    }

    /** The place of the character under a point of this view, or null before the text is laid out. */
    private fun posAt(x: Float, y: Float): TextPos? {
        val layout = tvContent.layout ?: return null
        val tx = x + scrollX - curPage.left - tvContent.left - tvContent.totalPaddingLeft
        val ty = y + scrollY - curPage.top - tvContent.top - tvContent.totalPaddingTop
        val line = layout.getLineForVertical(ty.toInt())
        var offset = layout.getOffsetForHorizontal(line, tx)
        if (offset > layout.getLineStart(line) && layout.getPrimaryHorizontal(offset) > tx) offset--
        return TextPos(
            0, line, offset - layout.getLineStart(line),
            isTouch = ty >= 0 && ty <= layout.height,
            isLast = tx > layout.getLineRight(line)
        )
    }

    fun upContent(
        title: String? = ReadBook.curChapter?.title,
        content: String? = ReadBook.curContent,
        resetPageOffset: Boolean = false
    ) {
        val chapter = TextChapter(title.orEmpty(), content.orEmpty())
        textChapter = chapter
        curPage.setContent(chapter.pages.first())
        if (resetPageOffset) scrollTo(0, 0)
    }

    fun refreshContent() {
        upContent()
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
        curPage.binding.tvBattery.setTextColor(config.curTextColor())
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

    companion object {

        /** A long press on the text: the character there is selected and becomes the selection's fixed end. */
        @JvmStatic
        fun handleTouchAction(readView: ReadView, textPos: TextPos) {
            if (!textPos.isTouch) return
            readView.initialTextPos.upData(textPos)
            readView.isSelecting = true
            readView.curPage.binding.contentTextView.run {
                selectStartMove(textPos.relativePagePos, textPos.lineIndex, textPos.columnIndex, textPos.isTouch, textPos.isLast)
                selectEndMove(textPos.relativePagePos, textPos.lineIndex, textPos.columnIndex, textPos.isTouch, textPos.isLast)
            }
        }
    }
}
