/*
 * Lottie animation view that stops animating while it cannot be seen. Each constructor attaches a
 * listener that checks at every repeat boundary whether the view is detached or not shown, and
 * pauses it if so. Colour resource IDs are resolved to a colour before being passed to
 * setForegroundColor. setLayerType is wrapped so that an exception there is printed instead of
 * thrown.
 */
package io.legado.app.ui.book.audio;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

public class XmLottieAnimationView extends LottieAnimationView {

    /**
     * Only onAnimationRepeat does any work, so the visibility check runs once per loop and a
     * hidden view can finish its current cycle before pausing.
     */
    public final class AnimationRestartListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
            XmLottieAnimationView view = XmLottieAnimationView.this;

            // Pause the animation while the view is detached or hidden
            if (!ViewCompat.isAttachedToWindow(view) || !view.isShown()) {
                view.pauseAnimation();
            }
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }
    }

    public XmLottieAnimationView(Context context) {
        super(context);
        // Each constructor registers its own listener instance, and none is removed here.
        AnimationRestartListener listener = new AnimationRestartListener();
        addAnimatorListener(listener);
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AnimationRestartListener listener = new AnimationRestartListener();
        addAnimatorListener(listener);
    }

    public XmLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AnimationRestartListener listener = new AnimationRestartListener();
        addAnimatorListener(listener);
    }

    public void setForegroundColor(int color) {}

    public void setForegroundColorRes(int color) {
        // getColorStateList resolves the resource against the view's context and theme;
        // getDefaultColor then picks the colour for the default state.
        ColorStateList list = AppCompatResources.getColorStateList(getContext(), color);
        setForegroundColor(list.getDefaultColor());
    }

    @Override
    public final void setLayerType(int layerType, Paint paint) {
        try {
            // Any exception from the superclass is caught and printed, so a failed layer change
            // does not propagate to the caller.
            super.setLayerType(layerType, paint);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
