/*
 * Adds a scale on both axes to the parent's colour transition, driven by the same fraction.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Scales the title between minScale and full size as the fraction given to onEnter and onLeave changes.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * The scale reached at fraction 0 on enter and at fraction 1 on leave; the default shrinks
     * inactive titles to three quarters size.
     */
    public float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onEnter(int index, int count, float fraction, boolean leftToRight) {
        super.onEnter(index, count, fraction, leftToRight);
        float scale = this.minScale;
        // Linear from minScale at fraction 0 up to 1 at fraction 1; with 0.75 and fraction 0.4
        // this gives 0.25*0.4+0.75 = 0.85.
        setScaleX(((1.0f - scale) * fraction) + scale);
        float scaleY = this.minScale;
        setScaleY(((1.0f - scaleY) * fraction) + scaleY);
    }

    @Override
    public final void onLeave(int index, int count, float fraction, boolean leftToRight) {
        super.onLeave(index, count, fraction, leftToRight);
        float scale = this.minScale;
        // The mirror of onEnter, falling from 1 at fraction 0 to minScale at fraction 1; with 0.75
        // and fraction 0.4 this gives 0.4*(-0.25)+1 = 0.9.
        setScaleX((fraction * (scale - 1.0f)) + 1.0f);
        float scaleY = this.minScale;
        setScaleY((fraction * (scaleY - 1.0f)) + 1.0f);
    }

    public float getMinScale() {
        return this.minScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave; the current scale is left as it is.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
