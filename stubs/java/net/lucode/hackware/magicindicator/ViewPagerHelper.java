// Stand-in for MagicIndicator's ViewPagerHelper (library not served by a reachable registry).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import pager.IndicatorPageChangeListener;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(magicIndicator));
    }
}
