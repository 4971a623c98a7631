/*
 * Binds the views of the book search screen's layout, whose root is a FrameLayout, to typed fields
 * so callers avoid repeated lookups. The inflate overloads create the layout and hand it to bind,
 * which is the single place where the fields get filled. bind looks up each required child in a
 * fixed order and stops at the first one it cannot find. Three of the children are include roots,
 * and each of them is wrapped in its own nested binding class. Construction fails as a whole with
 * a NullPointerException naming the missing id, so a binding is never returned with a gap.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class ActivityTomatoBookSearchBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the inflated root to FrameLayout, so the layout's
     * top element must be a FrameLayout or binding throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the nested binding for the included title bar, not the raw view, so the title bar's
     * children are reached through commonTitleBar's own fields.
     */
    @NonNull
    public final SearchTitleBarTomatoBinding commonTitleBar;

    @NonNull
    public final RefreshProgressBar refreshProgressBar;

    @NonNull
    public final LinearLayout llInputHelp;

    /**
     * Like commonTitleBar, the two search panels below are nested bindings built from include
     * roots found by id.
     */
    @NonNull
    public final IncludeSearchHistoryBinding searchHistory;

    @NonNull
    public final IncludeSearchHotBinding searchHot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton fbStop;

    /**
     * Stores the given references without checking them. Normal creation goes through bind, which
     * has already checked each one for null.
     */
    public ActivityTomatoBookSearchBinding(
            @NonNull FrameLayout rootView,
            @NonNull SearchTitleBarTomatoBinding commonTitleBar,
            @NonNull RefreshProgressBar refreshProgressBar,
            @NonNull LinearLayout llInputHelp,
            @NonNull IncludeSearchHistoryBinding searchHistory,
            @NonNull IncludeSearchHotBinding searchHot,
            @NonNull RecyclerView recyclerView,
            @NonNull FloatingActionButton fbStop
    ) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.refreshProgressBar = refreshProgressBar;
        this.llInputHelp = llInputHelp;
        this.searchHistory = searchHistory;
        this.searchHot = searchHot;
        this.recyclerView = recyclerView;
        this.fbStop = fbStop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTomatoBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when a parent is given, so the parent
     * only supplies layout params. This makes inflate return the layout's own root, which bind
     * needs, rather than the parent. The view is then added to the parent by hand when
     * attachToParent is set.
     */
    @NonNull
    public static ActivityTomatoBookSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_tomato_book_search, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTomatoBookSearchBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a break leaves the labelled block, id
        // still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.common_title_bar;
            View commonTitleBarView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBarView == null) {
                break missingId;
            }
            // The nested binding is built right after its include root is found. It is created
            // before the later lookups run, so it is discarded if one of them fails.
            SearchTitleBarTomatoBinding commonTitleBar = SearchTitleBarTomatoBinding.bind(commonTitleBarView);

            id = R.id.refresh_progress_bar;
            RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (refreshProgressBar == null) {
                break missingId;
            }

            id = R.id.ll_input_help;
            LinearLayout llInputHelp = ViewBindings.findChildViewById(rootView, id);
            if (llInputHelp == null) {
                break missingId;
            }

            id = R.id.search_history;
            View searchHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryView == null) {
                break missingId;
            }
            IncludeSearchHistoryBinding searchHistory = IncludeSearchHistoryBinding.bind(searchHistoryView);

            id = R.id.search_hot;
            View searchHotView = ViewBindings.findChildViewById(rootView, id);
            if (searchHotView == null) {
                break missingId;
            }
            IncludeSearchHotBinding searchHot = IncludeSearchHotBinding.bind(searchHotView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.fb_stop;
            FloatingActionButton fbStop = ViewBindings.findChildViewById(rootView, id);
            if (fbStop == null) {
                break missingId;
            }

            return new ActivityTomatoBookSearchBinding((FrameLayout) rootView, commonTitleBar, refreshProgressBar, llInputHelp, searchHistory, searchHot, recyclerView, fbStop);
        }
        // The numeric id is turned into its resource name, of the form package:id/entry. For
        // example, a missing fb_stop ends with that entry name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
