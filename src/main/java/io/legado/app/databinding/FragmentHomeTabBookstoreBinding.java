/*
 * Inflates or binds fragment_home_tab_bookstore, a FrameLayout root holding a container, a header
 * background image, a search bar with a suggested-word label, a MagicIndicator, a ViewPager2 and a
 * LoadingLayout. Both inflate overloads end in bind, which resolves the seven children in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException with that
 * view's resource name. A binding is therefore only returned by bind when every field is non-null;
 * the public constructor skips these checks for callers that already hold the views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import io.legado.app.R;
import io.legado.app.ui.widget.LoadingLayout;

public final class FragmentHomeTabBookstoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final LinearLayout vSearchBar;

    @NonNull
    public final TextView tvSuggestWord;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LoadingLayout loadingLayout;

    public FragmentHomeTabBookstoreBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView headerBg,
            @NonNull LinearLayout vSearchBar,
            @NonNull TextView tvSuggestWord,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager2 viewPager,
            @NonNull LoadingLayout loadingLayout
    ) {
        this.rootView = rootView;
        this.container = container;
        this.headerBg = headerBg;
        this.vSearchBar = vSearchBar;
        this.tvSuggestWord = tvSuggestWord;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTabBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabBookstoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false borrows the parent's layout params without attaching.
        // The addView below attaches instead and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_home_tab_bookstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabBookstoreBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view. With seven
        // checks in a row, a layout lacking both magic_indicator and view_pager reports only
        // magic_indicator.
        missingId:
        {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header_bg;
            ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.v_search_bar;
            LinearLayout vSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (vSearchBar == null) {
                break missingId;
            }

            id = R.id.tv_suggest_word;
            TextView tvSuggestWord = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestWord == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // LoadingLayout is the last check, so a layout missing only it still runs all six
            // earlier lookups before failing.
            id = R.id.loading_layout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check; a different root type throws
            // ClassCastException.
            return new FragmentHomeTabBookstoreBinding((FrameLayout) rootView, container, headerBg, vSearchBar, tvSuggestWord, magicIndicator, viewPager, loadingLayout);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
