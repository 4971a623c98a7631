/*
 * Shows an audio book's chapter list in a RecyclerView. Each row is a ChapterModel that pairs a
 * chapter with flags for audio playback, playing state and whether it is the latest chapter. The
 * diff callback lets DiffRecyclerAdapter rebind only rows that changed. onBindItem then picks one
 * of three looks: a playing animation with a highlighted title for audio books, a "听至" badge drawn
 * by RoundBackgroundSpan on the latest chapter of other books, or plain text. Clicks go to the
 * ChapterListener, and release tells that listener the data changed.
 */
package io.legado.app.ui.book.info.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.base.adapter.DiffRecyclerAdapter
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ItemAudioChapterListBinding
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.visible
import theme.ThemeColorHelper
import java.util.concurrent.ConcurrentHashMap

class AudioChapterAdapter(context: Context, val callback: ChapterListener) :
    DiffRecyclerAdapter<AudioChapterAdapter.ChapterModel, ItemAudioChapterListBinding>(context) {
    
    // 标题缓存
    private val titleCache = java.util.concurrent.ConcurrentHashMap<String, String>()
    
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<ChapterModel> {
        return object : DiffUtil.ItemCallback<ChapterModel>() {
            /**
             * Rows count as the same item when their titles match, so two chapters with equal
             * titles are matched by title alone.
             */
            override fun areItemsTheSame(oldItem: ChapterModel, newItem: ChapterModel): Boolean {
                return oldItem.chapter.title == newItem.chapter.title
            }

            override fun areContentsTheSame(
                oldItem: ChapterModel,
                newItem: ChapterModel
            ): Boolean {
                // Compares the chapter fields and all three row flags, so toggling isPlaying or
                // isLatest makes the row rebind even when the chapter itself is unchanged.
                return oldItem.chapter.bookUrl == newItem.chapter.bookUrl &&
                        oldItem.chapter.url == newItem.chapter.url &&
                        oldItem.chapter.isVip == newItem.chapter.isVip &&
                        oldItem.chapter.isPay == newItem.chapter.isPay &&
                        oldItem.chapter.title == newItem.chapter.title &&
                        oldItem.chapter.tag == newItem.chapter.tag &&
                        oldItem.chapter.isVolume == newItem.chapter.isVolume &&
                        oldItem.isAudioPlayBook == newItem.isAudioPlayBook && 
                        oldItem.isPlaying==newItem.isPlaying && 
                        oldItem.isLatest==newItem.isLatest
            }

        }
    }

    override fun onCreateItemBinding(parent: ViewGroup): ItemAudioChapterListBinding {
        return ItemAudioChapterListBinding.inflate(inflater, parent, false)
    }



    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ItemAudioChapterListBinding,
        item: ChapterModel,
        payloads: List<Any>
    ) {
        // A full bind happens only when there are no payloads. With payloads, only the title text
        // is reset, and colours and the animation stay as they were.
        if (payloads.isEmpty()) {
            binding.tvChapterName.apply {

                if (item.isAudioPlayBook) {

                    binding.lottiePlaying.apply {
                        val lotty = this
                        // The animation shows and plays only on the latest chapter while it is
                        // playing. Every other case hides and cancels it, so a recycled view does
                        // not keep animating.
                        if (item.isLatest) {
                            if (item.isPlaying) {
                                lotty.visible(true)
                                lotty.playAnimation()
                            } else {
                                lotty.visible(false)
                                lotty.cancelAnimation()
                            }
                        } else {
                            lotty.visible(false)
                            lotty.cancelAnimation()
                        }
                    }

                    // 使用缓存获取标题
                    val displayTitle = getDisplayTitle(item.chapter)
                    // Both branches give the same text and differ only in colour: the theme
                    // primary colour for the latest chapter, and primaryText otherwise.
                    text = if (item.isLatest) {
                        setTextColor(ThemeColorHelper.getPrimaryColor(this@AudioChapterAdapter.context))
                        displayTitle
                    } else {
                        setTextColor(this@AudioChapterAdapter.context.getCompatColor(R.color.primaryText))
                        displayTitle
                    }
                } else {

                    // Rows of books that are not audio books never show the animation.
                    binding.lottiePlaying.apply {
                        val lotty = this
                        lotty.visible(false)
                        lotty.cancelAnimation()
                    }

                    // 使用缓存获取标题
                    val displayTitle = getDisplayTitle(item.chapter)
                    text = if (item.isLatest) {
                        // The prefix is two characters followed by a space, so the prefix spans
                        // cover indices 0 to 2 and the title colour starts at 3. For a title "A",
                        // the string has length 4 and the colour covers 3..4. Changing the prefix
                        // means changing these indices.
                        val spannable = SpannableString("听至 " + displayTitle)

                        spannable.setSpan(
                            RelativeSizeSpan(0.8f),
                            0, // 开始位置
                            2,  // 结束位置 (不包括结束位置)
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            RoundBackgroundSpan(
                                ContextCompat.getColor(
                                    AppContextHolder.context,
                                    R.color.a26
                                ), ContextCompat.getColor(
                                    AppContextHolder.context,
                                    R.color.a23
                                )
                            ), // 背景色和圆角
                            0, // 开始位置
                            2, // 结束位置
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

// 使标题颜色不同
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    AppContextHolder.context,
                                    R.color.a23
                                )
                            ), // 标题颜色
                            3, // 开始位置 (跳过空格)
                            spannable.length, // 结束位置
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        spannable

                    } else {
                        // The spannable branch above sets no text colour and relies on its spans;
                        // this branch sets primaryText explicitly.
                        setTextColor(this@AudioChapterAdapter.context.getCompatColor(R.color.primaryText))
                        displayTitle
                    }
                }
            }
        } else {
            // 只更新必要的部分
            binding.tvChapterName.apply {
                val displayTitle = getDisplayTitle(item.chapter)
                text = displayTitle
            }
        }
    }

    override fun initItemListeners(holder: ItemViewHolder, binding: ItemAudioChapterListBinding) {
        // The position is read at click time through layoutPosition, so a listener set once per
        // holder still finds the right item after rebinding. When getItem returns null, no
        // callback is made.
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callback.onChapterClick(it)
            }
        }
        
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press, so it does nothing and does not fall through
            // to a normal click.
            true
        }
    }

    /**
     * Looks up titleCache by the chapter title and falls back to the chapter's own title when the
     * cache has no entry.
     */
    private fun getDisplayTitle(chapter: BookChapter): String {
        // 先从缓存获取
        val cachedTitle = titleCache[chapter.title]
        return cachedTitle ?: chapter.title
    }

    /**
     * Release clears nothing here; it only notifies the listener through onDataChanged.
     */
    override fun release() {
        callback.onDataChanged()
    }

    interface ChapterListener {
        fun onChapterClick(item: ChapterModel)

        fun onDataChanged()
    }

    data class ChapterModel(
        val isAudioPlayBook: Boolean,
        val isPlaying: Boolean,
        val isLatest: Boolean,
        val chapter: BookChapter
    )
            
        /**
         * Replaces its text range with a pill shape. A rectangle in the background colour, padded
         * by 12 px on each side and rounded with radius 10, is drawn first, then the text is drawn
         * over it in textColor, shifted right by the padding.
         */
        class RoundBackgroundSpan(val color: Int, val textColor: Int) : ReplacementSpan() {

            val radius = 10;
            val padding = 12;

            override fun draw(
                canvas: Canvas, text: CharSequence, start: Int, end: Int,
                x: Float, top: Int, y: Int, bottom: Int, paint: Paint
            ) {
                canvas.save()
                paint.color = color
                val width = paint.measureText(text, start, end)
                // The rectangle spans the full line height from top to bottom. Its width is the
                // text width plus both paddings: a text width of 40 gives 64, which matches
                // getSize.
                val rect = RectF(x, top.toFloat(), x + width + 2 * padding, bottom.toFloat())
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                paint.color = textColor
                canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
                canvas.restore()
            }

            override fun getSize(
                paint: Paint,
                text: CharSequence,
                start: Int,
                end: Int,
                fm: Paint.FontMetricsInt?
            ): Int {
                // The reserved width must equal the width of the drawn rectangle; otherwise the
                // text after the span would overlap the pill or leave a gap.
                return (paint.measureText(text, start, end) + 2 * padding).toInt()
            }




    }
}
