/*
 * Binds the activity_main layout, exposing a ViewPager2 and a BottomNavigationView under its
 * LinearLayout root. Both inflate overloads hand the root to bind, which finds the two views by id
 * and passes them to the private constructor.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.legado.app.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final BottomNavigationView bottomNavigationView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager,
                                @NonNull BottomNavigationView bottomNavigationView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bottomNavigationView = bottomNavigationView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but with parent's layout params. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor: root, then view_pager, then
        // bottom_navigation_view. The generic lookups are cast to ViewPager2 and
        // BottomNavigationView here, so a view of another class under either id throws
        // ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.view_pager),
                ViewBindings.findChildViewById(rootView, R.id.bottom_navigation_view));
    }
}
