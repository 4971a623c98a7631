/*
 * Holds a FrameLayout root with a MagicIndicator, a divider, an AppCompatImageView and a
 * ViewPager. The constructor stores them by position, and getRoot returns the root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeTabClassifyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivTitleRightIcon;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field order: the icon comes second, then the indicator, the
     * divider view and the pager, so callers must pass the AppCompatImageView before the
     * MagicIndicator.
     */
    public FragmentHomeTabClassifyBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView mnIcon,
            @NonNull MagicIndicator tabLayout,
            @NonNull View line,
            @NonNull ViewPager fragmentPager
    ) {
        this.rootView = rootView;
        this.magicIndicator = tabLayout;
        this.divider = line;
        this.ivTitleRightIcon = mnIcon;
        this.viewPager = fragmentPager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
