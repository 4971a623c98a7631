/*
 * Binds the activity_rss_sort layout, whose LinearLayout root holds a TitleBar, a TabLayout and a
 * ViewPager2, and exposes them as final fields. Inflation always passes the layout's own root to
 * bind, whether or not it is then added to the parent. bind fails with the resource name of the
 * first missing child, so a constructed binding always has all three views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class ActivityRssSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor takes its views in the same order as the fields, title bar, tabs, pager,
     * matching the order bind looks them up.
     */
    private ActivityRssSortBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
    public static ActivityRssSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRssSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. A true attachToParent needs a non-null
        // parent, since the root is added to it directly.
        View root = inflater.inflate(R.layout.activity_rss_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRssSortBinding bind(@NonNull View rootView) {
        int id;
        // The views are found in title bar, tab layout, view pager order; a break leaves id
        // holding the ID of the first one missing.
        missingId: {
            id = R.id.title_bar;
            TitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with any other root type fails with
            // ClassCastException at this point.
            return new ActivityRssSortBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
