/*
 * Binds a layout whose LinearLayout root holds a TitleBar, a TabLayout and a ViewPager2. bind
 * offers no inflate step. It checks the three children in nesting order and builds the binding
 * only when all are found, otherwise throwing a NullPointerException naming the first missing one.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class FragmentBookshelf1Binding implements ViewBinding {

    /**
     * The root is public, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentBookshelf1Binding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
                                      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookshelf1Binding bind(@NonNull View rootView) {
        // id is reassigned before each nested lookup, so when a check fails it holds that view's
        // id. For example, a found title bar but no tab layout leaves id as R.id.tab_layout.
        int id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new FragmentBookshelf1Binding((LinearLayout) rootView, titleBar, tabLayout, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
