/*
 * Holds a LinearLayout root with its MagicIndicator and ViewPager children, giving callers typed
 * access to the ranking tab's views. Either inflate overload reads the fragment_home_tab_ranking
 * layout and hands the root to bind. bind looks each required child up by id and throws a
 * NullPointerException naming the first one it cannot find. The single-argument inflate is the
 * three-argument one with no parent and no attaching.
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
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import io.legado.app.R;

public final class FragmentHomeTabRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    public FragmentHomeTabRankingBinding(
            @NonNull LinearLayout rootView,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTabRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabRankingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false still lets a non-null parent supply layout parameters;
        // attaching is done by hand below, so the view is added only when asked.
        View root = inflater.inflate(R.layout.fragment_home_tab_ranking, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabRankingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this block leaves the missing
        // view's id for the error message.
        missingId:
        {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout, else a ClassCastException is thrown.
            return new FragmentHomeTabRankingBinding((LinearLayout) rootView, magicIndicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
