/*
 * Keeps a MagicIndicator in step with a ViewPager2 by passing on each of the three page callbacks
 * with its arguments unchanged.
 */
package io.legado.app.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Forwards ViewPager2 page events to the indicator's navigator.
 */
public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator magicIndicator) {
        this.indicator = magicIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The navigator is fetched on every event instead of being stored, so one attached after
        // this listener is registered still gets events; while none is set, events are dropped.
        IPagerNavigator navigator = this.indicator.getNavigator();
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the first visible page and the offset is how far it has scrolled away;
        // position 1 with offset 0.5 is halfway from page 1 to page 2.
        IPagerNavigator navigator = this.indicator.getNavigator();
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        IPagerNavigator navigator = this.indicator.getNavigator();
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
