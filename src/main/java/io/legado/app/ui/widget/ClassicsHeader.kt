/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a Lottie loading animation
 * with a status line. The constructor inflates the loading layout, binds the animation and text
 * views and reads the animation's end frame synchronously from assets. While the user drags,
 * onMoving scrubs the animation by the drag fraction and onStateChanged sets the prompt text.
 * onStartAnimator plays the animation once refreshing begins, and onFinish stops it, shows the
 * result text and returns 500, the milliseconds the layout waits before closing the header.
 */
package io.legado.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import io.legado.app.R
import io.legado.app.databinding.UistateLayoutLoadingBinding
import io.legado.app.ui.widget.text.LanguageTextView
import kotlin.math.roundToInt

class ClassicsHeader : LinearLayout, RefreshHeader {


    private val loadingTextView: LanguageTextView
    private lateinit var lottieView: LottieAnimationView
    private var animationFrames:Int = 0


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        // Inflated with attachToRoot false so the binding can be made first, and the view is added
        // with addView at the end of the constructor.
        val rootView = LayoutInflater.from(context).inflate(R.layout.uistate_layout_loading, this, false)
        val rootBinding = UistateLayoutLoadingBinding.bind(rootView)
        lottieView = rootBinding.lottieView
        loadingTextView = rootBinding.loadingTextView

        // fromAssetSync parses loading.json on the constructing thread and blocks until it
        // finishes; the third argument is the cache key for the parsed composition.
        val result = LottieCompositionFactory.fromAssetSync(context, "loading.json", "asset_loading.json")
        // Stays 0 when the composition did not load, and then every drag shows frame 0.
        animationFrames = result.value?.endFrame?.toInt() ?: 0
        addView(rootView)
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Keeps only the fractional part of percent, so the animation loops once per full header
        // height of drag: percent 1.25 gives 0.25, and with 60 end frames the view shows frame 15.
        val frame:Float = percent - percent.toInt().toFloat()
        val intFrame = (frame * animationFrames.toFloat()).roundToInt()

        lottieView.setFrame(intFrame)
        println("onMoving percent:$percent,isDragging:$isDragging")
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        println("onReleased ")
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        lottieView.cancelAnimation()
        println("isSupportHorizontalDrag ")
        if(success){
            loadingTextView.text = "刷新完成"
        }else{
            loadingTextView.text = "刷新失败"
        }
        return 500
    }

    override fun getView(): View {
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(p0: RefreshLayout, p1: Int, p2: Int) {
        println("onStartAnimator ")
        lottieView.playAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetLeft: Int, offsetRight: Int) {
        println("isSupportHorizontalDrag ")
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        println("isSupportHorizontalDrag ")
    }

    override fun isSupportHorizontalDrag(): Boolean {
        println("isSupportHorizontalDrag ")
        return false
    }

    override fun autoOpen(dragTime: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        println("autoOpen ")
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // None and PullDownToRefresh share the pull prompt, so the text resets when the header
        // returns to rest; other states, such as the finish state, keep the text set by onFinish.
        when(newState){
            RefreshState.None, RefreshState.PullDownToRefresh ->{
                loadingTextView.text = "下拉开始刷新"
            }
            RefreshState.Refreshing ->{
                loadingTextView.text = "正在刷新"

            }
            RefreshState.ReleaseToRefresh ->{
                loadingTextView.text = "释放立即刷新"
            }
            else ->{

            }
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedFront is the library's style for a header drawn at a fixed position in front of the
        // content.
        return SpinnerStyle.FixedFront
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }
}
