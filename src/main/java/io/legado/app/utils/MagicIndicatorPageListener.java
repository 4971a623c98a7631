package io.legado.app.utils;

import androidx.viewpager2.widget.ViewPager2;

import navigator.PageNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Forwards ViewPager2 page events to the navigator held by the indicator's field a.
 */
public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator magicIndicator) {
        this.indicator = magicIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Events arriving before a navigator is set are dropped, not queued.
        PageNavigator navigator = this.indicator.a;
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageNavigator navigator = this.indicator.a;
        // Arguments are passed unchanged, so offsets keep the ViewPager2 meaning.
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PageNavigator navigator = this.indicator.a;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
