package io.legado.app.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeFrameLayout
import io.legado.app.R
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.UmengHelper
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import app.ads.reward.AudioRewardState

/**
 * Draggable view that slides to the left or right edge of its parent on release. A press without a
 * drag runs the audio reward flow.
 */
open class FloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isDragging = false

    private var screenTop = 0 //父容器在窗口中的顶部位置
    private var screenWidth = 0
    private var screenHeight = 0
    private var clickListener: OnFloatViewClickListener? = null
    private val draggable = true
    private val touchEnabled = true

    /**
     * Assumes the first child is a ShapeFrameLayout; any other child makes the cast throw.
     */
    val childView: ShapeFrameLayout
        get() {
            return getChildAt(0) as ShapeFrameLayout
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && touchEnabled) {
            val touchX = event.rawX
            val touchY = event.rawY

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    touchStartX = touchX
                    touchStartY = touchY

                    // Parent size is read on every press, so the drag bounds follow the parent's
                    // current measured size.
                    if (parent is ViewGroup) {
                        val parent = parent as ViewGroup
                        val location = IntArray(2)
                        parent.getLocationInWindow(location)
                        screenHeight = parent.measuredHeight
                        screenWidth = parent.measuredWidth
                        screenTop = location[1]
                    }

                    // On press all four corners get 30dp; the snap and tap branches later set the
                    // pair on the docked side back to 0.
                    with(childView.shapeDrawableBuilder){
                        setTopLeftRadius(DensityUtils.dp2px(context, 30f).toFloat())
                        setTopRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                        setBottomRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                        setBottomLeftRadius(DensityUtils.dp2px(context, 30f).toFloat())
                        intoBackground()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = touchX - touchStartX
                    val dy = touchY - touchStartY
                    if (!isDragging) {
                        // A move of 2px or more (straight-line distance) from the start point
                        // starts a drag. It then stays a drag until the next ACTION_DOWN.
                        isDragging = sqrt(dx * dx + dy * dy) >= 2
                    }
                    if (isDragging) {
                        // 设置位移, 不能超出屏幕(父容器)
                        val x2 = x + dx
                        val y2 = y + dy
                        val x3 = (screenWidth - width).toFloat()
                        val y3 = (screenHeight - height).toFloat()

                        val maxX = max(0f, min(x2, x3))
                        val maxY = max(0f, min(y2, y3))

                        x = maxX
                        y = maxY

                        // Start point moves with the finger, so dx and dy are per-event steps, not
                        // totals.
                        touchStartX = touchX
                        touchStartY = touchY
                        return true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (draggable) {
                        if (isDragging) { //执行停靠动画
                            //停靠左侧
                            if (touchStartX <= screenWidth / 2) {
                                animate().setListener(SnapLeftListener())
                                    .setInterpolator(AccelerateInterpolator())
                                    .setDuration(500).x(0f).start()
                                //停靠右侧
                            } else {
                                animate().setListener(SnapRightListener())
                                    .setInterpolator(AccelerateInterpolator()).setDuration(500)
                                    .x((screenWidth - width).toFloat()).start()
                            }
                            return true
                        } else {
                            // Only runs when a listener is set. It must be a NewAudioPlayActivity, or the
                            // cast throws.
                            clickListener?.let { listener ->
                                UmengHelper.sendEventWithAttr(
                                    "ad",
                                    "action",
                                    "AudioFloatViewClick"
                                )

                                //判断自己是否已经看了三次了
                                val rewardNum = AudioRewardState.rewardNum

                                val audioPlayActivity = listener as NewAudioPlayActivity

                                // Only exactly 3 shows the toast; any other count opens the reward
                                // tip dialog.
                                if(rewardNum == 3){ //观看够了三次
                                    audioPlayActivity.showToast(
                                        audioPlayActivity.resources.getString(R.string.video_over_to_listen),
                                        Toast.LENGTH_LONG
                                    )

                                }else{

                                    audioPlayActivity.showRewardTipDialog()
                                }
                            }

                            // A tap also applies the side values at once, since no snap animation
                            // runs.
                            with(childView.shapeDrawableBuilder){
                                //停靠左侧
                                return if (touchStartX <= screenWidth / 2) {
                                    setTopRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                                    setBottomRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                                    setTopLeftRadius(0f)
                                    setBottomLeftRadius(0f)
                                    intoBackground()
                                    true
                                    //停靠右侧
                                } else {
                                    setTopLeftRadius(DensityUtils.dp2px(context, 30f).toFloat())
                                    setBottomLeftRadius(DensityUtils.dp2px(context, 30f).toFloat())
                                    setTopRightRadius(0f)
                                    setBottomRightRadius(0f)
                                    intoBackground()
                                    true
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every event is consumed, including a null event.
        return true
    }

    inner class SnapLeftListener : AnimatorListenerAdapter() {
        /**
         * Applied when the slide ends, so the values match the side the view stopped on.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            with(childView.shapeDrawableBuilder){
                setTopRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                setBottomRightRadius(DensityUtils.dp2px(context, 30f).toFloat())
                setTopLeftRadius(0f)
                setBottomLeftRadius(0f)
                intoBackground()
            }
        }
    }

    inner class SnapRightListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            with(childView.shapeDrawableBuilder){
                setBottomLeftRadius(DensityUtils.dp2px(context, 30f).toFloat())
                setTopRightRadius(0f)
                setBottomRightRadius(0f)
                intoBackground()
            }

        }
    }

    fun setOnFloatViewClickListener(listener: OnFloatViewClickListener?) {
        this.clickListener = listener
    }


    interface OnFloatViewClickListener
}
