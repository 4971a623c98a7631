/*
 * Enlarges a seek bar's track and thumb while the user presses or drags it, and restores the
 * original look once the touch ends, the view is hidden or detached, or seeking is turned off.
 * Scaled heights and optional replacement drawables come from styled attributes, and the init
 * block records the original min and max heights as restore targets. setNeedScale applies both
 * directions, scaling up at once but scaling down through a posted ScaleResetTask. The caller's
 * change listener is kept in a field, and an internal forwarder stays installed on the base
 * SeekBar.
 */
package io.legado.app.ui.book.audio

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import io.legado.app.R

@Suppress("UNUSED")
open class ScalableSeekBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForbidableSeekBar(context, attrs, defStyleAttr) {
    /**
     * Last scale decision made by onTouchEvent; only a change in this value scales up or posts a
     * reset.
     */
    private var touchScaling = false
    private var enableScaleAnimation = false
    private var needScale = false

    /**
     * Receives every progress and tracking callback through ProgressChangeListener.
     */
    private var userChangeListener: OnSeekBarChangeListener? = null

    /**
     * One reusable Runnable, posted whenever a deferred reset to the unscaled state is needed.
     */
    private val scaleResetTask: ScaleResetTask = ScaleResetTask()

    private var context: Context? = null

    /**
     * Scale targets in pixels; 0 means not configured, and setNeedScale does nothing unless the
     * track height, or both thumb sizes, are positive.
     */
    private var progressScaleHeight = 0
    private var thumbScaleHeight = 0
    private var thumbScaleWidth = 0
    private var thumbOriginDrawable: Drawable? = null
    private var thumbScaleDrawable: Drawable? = null
    private var progressOriginDrawable: Drawable? = null
    private var progressScaleDrawable: Drawable? = null
    private var originalMinHeight = 0
    private var originalMaxHeight = 0

    init {
        this.context = context
        // With a null context nothing is read, so every scale value stays 0 and scaling stays off.
        val array = if (context != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ScalableSeekBar, defStyleAttr, 0
            )
        } else {
            null
        }
        progressScaleHeight =
            array?.getDimensionPixelSize(R.styleable.ScalableSeekBar_ProgressScaleHeight, 0) ?: 0
        thumbScaleHeight =
            array?.getDimensionPixelSize(R.styleable.ScalableSeekBar_ThumbScaleHeight, 0) ?: 0
        thumbScaleWidth =
            array?.getDimensionPixelSize(R.styleable.ScalableSeekBar_ThumbScaleWidth, 0) ?: 0
        val thumbRes: Int = array?.getResourceId(R.styleable.ScalableSeekBar_ThumbScaleResource, 0) ?: 0
        if (thumbRes != 0) {
            // The current thumb is kept only when a replacement exists, so it can be put back on
            // scale-down.
            thumbOriginDrawable = thumb
            thumbScaleDrawable = resources.getDrawable(thumbRes)
        }
        val progressRes = array?.getResourceId(R.styleable.ScalableSeekBar_ProgressScaleResource, 0) ?: 0
        if (progressRes != 0) {
            progressOriginDrawable = progressDrawable
            progressScaleDrawable = resources.getDrawable(progressRes)
        }
        array?.recycle()
        // Read after the base constructor has applied XML heights; a value of -1 from a failed
        // read blocks all scaling in setNeedScale.
        originalMinHeight = minHeightCompat
        originalMaxHeight = maxHeightCompat
        // Goes through super because this class's override only stores the listener.
        super.setOnSeekBarChangeListener(ProgressChangeListener())
        setCanSeek(true)
    }

    // API 29 以下通过反射读写 ProgressBar 的高度字段
    private val maxHeightCompat: Int
        get() {
            if (Build.VERSION.SDK_INT >= 29) {
                return maxHeight
            }
            // Reads the private base field below API 29 and returns -1 if it cannot be read.
            return try {
                val field = ProgressBar::class.java.getDeclaredField("mMaxHeight")
                field.setAccessible(true)
                field.get(this) as Int
            } catch (e: Exception) {
                -1
            }
        }

    private val minHeightCompat: Int
        get() {
            if (Build.VERSION.SDK_INT >= 29) {
                return minHeight
            }
            return try {
                val field = ProgressBar::class.java.getDeclaredField("mMinHeight")
                field.setAccessible(true)
                field.get(this) as Int
            } catch (e: Exception) {
                -1
            }
        }

    private fun setMaxHeightCompat(height: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            maxHeight = height
            return
        }
        // Only NoSuchFieldException is caught, in which case the height is left as it was.
        try {
            val field = ProgressBar::class.java.getDeclaredField("mMaxHeight")
            field.setAccessible(true)
            field[this] = height
        } catch (_: NoSuchFieldException) {
        }
    }

    private fun setMinHeightCompat(height: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            minHeight = height
            return
        }
        try {
            val field = ProgressBar::class.java.getDeclaredField("mMinHeight")
            field.setAccessible(true)
            field[this] = height
        } catch (_: NoSuchFieldException) {
        }

    }

    /**
     * The early return on an unchanged value keeps repeated ACTION_MOVE events from re-applying
     * the same state. Example: progressScaleHeight 0, thumbScaleHeight 20, thumbScaleWidth 0 makes
     * the first guard return without changing anything.
     */
    private fun setNeedScale(_needScale: Boolean) {
        if (originalMinHeight <= 0 || originalMaxHeight <= 0 || (progressScaleHeight <= 0 && (thumbScaleHeight <= 0 || thumbScaleWidth <= 0))) return
        if (needScale == _needScale) return
        needScale = _needScale
        if (originalMinHeight <= 0 || originalMaxHeight <= 0 || (progressScaleHeight <= 0 && (thumbScaleHeight <= 0 || thumbScaleWidth <= 0))) return
        val parent = getParent()
        if (parent is ViewGroup && enableScaleAnimation) {
            // Started before any size change so ChangeBounds captures the starting bounds.
            TransitionManager.beginDelayedTransition(parent, ChangeBounds())
        }
        val progressScaleHeightTmp = progressScaleHeight
        // With no track scale height, min and max heights stay at the originals even while scaled.
        if (!needScale || progressScaleHeightTmp <= 0) {
            setMinHeightCompat(originalMinHeight)
            setMaxHeightCompat(originalMaxHeight)
        } else {
            setMinHeightCompat(progressScaleHeight)
            setMaxHeightCompat(progressScaleHeight)
        }
        // A replacement thumb drawable takes priority, and resizing the existing thumb's bounds is
        // used only when none is set.
        if (needScale && thumbScaleDrawable != null) {
            thumb = thumbScaleDrawable
        } else if (!needScale && thumbScaleDrawable != null) {
            thumb = thumbOriginDrawable
        } else if (needScale && thumbScaleHeight > 0 && thumbScaleWidth > 0) {
            val thumb = thumb
            if (thumb != null) {
                val oldThumbBounds = thumb.bounds
                // The thumb is resized around its current centre: bounds (10,0,30,20) have centre
                // (20,10), and a 40x40 scale gives (0,-10,40,30).
                val thumbCenterX = (oldThumbBounds.left + oldThumbBounds.right) / 2
                val thumbCenterY = (oldThumbBounds.top + oldThumbBounds.bottom) / 2
                thumb.setBounds(
                    thumbCenterX - thumbScaleWidth / 2,
                    thumbCenterY - thumbScaleHeight / 2,
                    thumbCenterX + thumbScaleWidth / 2,
                    thumbCenterY + thumbScaleHeight / 2
                )
            }
        } else if (!needScale && thumbScaleHeight > 0 && thumbScaleWidth > 0) {
            val originThumb = thumb
            if (originThumb != null) {
                val oldThumbHeight = originThumb.intrinsicHeight
                val oldThumbWidth = originThumb.intrinsicWidth
                // Restores the intrinsic size around the same centre, only when that size is known
                // and the current bounds differ from it.
                if (oldThumbHeight > 0 && oldThumbWidth > 0) {
                    val thumb = thumb
                    if (thumb != null) {
                        val oldThumbBounds = thumb.bounds
                        val oldThumbBoundsHeight = oldThumbBounds.height()
                        val oldThumbBoundsWidth = oldThumbBounds.width()
                        if (oldThumbBoundsHeight != oldThumbHeight || oldThumbBoundsWidth != oldThumbWidth) {
                            val oldThumbCenterX =
                                (oldThumbBounds.left + oldThumbBounds.right) / 2
                            val oldThumbHalfWidth = oldThumbWidth / 2
                            val oldThumbCenterY =
                                (oldThumbBounds.top + oldThumbBounds.bottom) / 2
                            val oldThumbHalfHeight = oldThumbHeight / 2
                            thumb.setBounds(
                                oldThumbCenterX - oldThumbHalfWidth,
                                oldThumbCenterY - oldThumbHalfHeight,
                                oldThumbCenterX + oldThumbHalfWidth,
                                oldThumbCenterY + oldThumbHalfHeight
                            )
                        }
                    }
                }
            }
        }
        // Track drawables are swapped only when a scaled resource was configured.
        if (needScale && progressScaleDrawable != null) {
            progressDrawable = progressScaleDrawable
        } else if (!needScale && progressScaleDrawable != null) {
            progressDrawable = progressOriginDrawable
        }
        // Needed so the new min and max heights take effect in measurement.
        requestLayout()
    }

    /**
     * Width minus horizontal padding: a width of 300 with 16 on each side gives 268. It can be
     * negative before layout.
     */
    val availableWidth: Int
        get() = width - paddingStart - paddingEnd

    public override fun onDetachedFromWindow() {
        // The reset is both posted and applied right away.
        post(scaleResetTask)
        setNeedScale(false)
        super.onDetachedFromWindow()
    }

    /**
     * super runs first so its return value decides scaling. && binds tighter than ||, so the first
     * test means DOWN or MOVE, and the bar scales only if super consumed the event. UP, CANCEL and
     * OUTSIDE post a reset, and a change from scaled to unscaled posts another. Scaling up is
     * immediate, while scaling down waits for the next message-loop turn.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(event)
        val action = event?.action
        var shouldScaleSeekBar = false
        if (action != null && action == MotionEvent.ACTION_DOWN || action != null && action == MotionEvent.ACTION_MOVE) {
            shouldScaleSeekBar = result
        } else if (action != null && action == MotionEvent.ACTION_OUTSIDE) {
            post(scaleResetTask)
        } else if (action != null && action == MotionEvent.ACTION_UP || action != null && action == MotionEvent.ACTION_CANCEL) {
            post(scaleResetTask)
        }
        if (touchScaling != shouldScaleSeekBar) {
            touchScaling = shouldScaleSeekBar
            if (touchScaling) {
                setNeedScale(touchScaling)
            } else {
                post(scaleResetTask)
            }
        }
        return result
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any state other than VISIBLE, including INVISIBLE and GONE, drops the scale.
        if (visibility != VISIBLE) {
            post(scaleResetTask)
            setNeedScale(false)
        }
    }

    override fun setCanSeek(_canSeek: Boolean) {
        super.setCanSeek(_canSeek)
        // A bar that cannot seek is returned to its unscaled state.
        if (!_canSeek) setNeedScale(false)
    }

    fun setEnableScaleAnimation(_enableScaleAnimation: Boolean) {
        this.enableScaleAnimation = _enableScaleAnimation
    }

    val onHandsUpListener: HandsUpListener?
        get() = null

    fun setIsDragging(dragging: Boolean) {

    }

    fun getEnableScaleAnimation(): Boolean {
        return enableScaleAnimation
    }

    fun setOnHandsUpListener(onHandsUpListener: HandsUpListener?) {

    }

    fun setOnScaleStateChangeListener(onScaleStateListener: ScaleStateListener?) {

    }

    /**
     * Only stores the listener, so the internal forwarder installed at construction stays in
     * place.
     */
    override fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        userChangeListener = listener
    }

    fun setOnUserSeekListener(onUserSeekListener: UserSeekListener?) {

    }

    /**
     * Changes the restore targets and can enable scaling when the recorded heights were -1. It
     * applies on the next scale change.
     */
    fun setOriginalMinMaxHeight(height: Int) {
        originalMinHeight = height
        originalMaxHeight = height
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
    }

    /**
     * The new value is not applied to the current state; it takes effect on the next scale change.
     */
    fun setProgressScaleHeight(progressScaleHeight: Int) {
        this.progressScaleHeight = progressScaleHeight
    }

    /**
     * Replaces the visible thumb immediately, even while the bar is scaled. It is also the
     * drawable restored on scale-down when a replacement thumb is configured.
     */
    open fun setThumbOriginDrawable(drawable: Drawable?) {
        thumbOriginDrawable = drawable
        thumb = thumbOriginDrawable
        invalidate()
    }

    fun setThumbScaleHeight(height: Int) {
        this.thumbScaleHeight = height
    }

    fun setThumbScaleWidth(width: Int) {
        this.thumbScaleWidth = width
    }

    /**
     * Inner class, so run reaches the owning bar when posted to its message queue.
     */
    internal inner class ScaleResetTask : Runnable {
        override fun run() {
            resetScale(this@ScalableSeekBar)
        }
    }

    interface ScaleStateListener

    interface HandsUpListener

    interface UserSeekListener

    /**
     * Forwards all three callbacks to the caller's listener; with none set they are dropped.
     */
    private inner class ProgressChangeListener : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            userChangeListener?.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            setIsDragging(true)
            userChangeListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            setIsDragging(false)
            userChangeListener?.onStopTrackingTouch(seekBar)
        }
    }

    companion object {
        /**
         * Drops the scale on the given bar by calling setNeedScale(false).
         */
        private fun resetScale(superSeekBar: ScalableSeekBar) {
            superSeekBar.setNeedScale(false)
        }
    }
}
