package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.ui.widget.TitleBar;

/**
 * Holds five view references. Parameter order matches field order here, so arguments map one to
 * one.
 */
public final class ActivityImportLocalBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewPager viewPager;

    public ActivityImportLocalBookBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar,
            @NonNull View dividerView,
            @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the LinearLayout passed first.
        return rootLayout;
    }

}
