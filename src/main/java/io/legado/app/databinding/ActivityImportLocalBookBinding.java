/*
 * View binding for the local-book import screen. inflate builds the activity_import_local_book
 * layout, bind finds four required descendants by id, and the constructor stores them alongside
 * the LinearLayout root in public fields. If a child is missing, bind throws an exception naming
 * its id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.legado.app.ui.widget.TitleBar;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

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
        return rootLayout;
    }

    @NonNull
    public static ActivityImportLocalBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root comes back unattached and the caller has to add it to
        // a window or container.
        return bind(inflater.inflate(R.layout.activity_import_local_book, null, false));
    }

    @NonNull
    public static ActivityImportLocalBookBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it runs and breaks out on null, so the exception below names
        // the first absent view in this order: tab_layout, title_bar, divider_view, view_pager.
        missingId: {
            id = R.id.tab_layout;
            TabLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.divider_view;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout. The four views are
            // passed in the constructor's parameter order.
            return new ActivityImportLocalBookBinding((LinearLayout) rootView, view0, view1, view2, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break from the block above; a successful bind returns inside the
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
