/*
 * Binds the book search layout to typed fields: a LinearLayout root with a title bar, search
 * field, refresh progress bar, input-help layout, clear-history text, history-key list, bookshelf
 * and result lists, and a stop button. inflate inflates the layout and calls bind, which looks the
 * nine children up one by one. It throws a NullPointerException naming the first id it cannot
 * find. The constructor is public, so code that calls it directly skips these lookups.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class ActivityBookSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RefreshProgressBar refreshProgressBar;

    @NonNull
    public final LinearLayout llInputHelp;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final RecyclerView rvHistoryKey;
    @NonNull
    public final RecyclerView rvBookshelfSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton fbStop;

    /**
     * Field order differs from parameter order. Three parameters are RecyclerViews, so swapping
     * rvHistoryKey, recyclerView and rvBookshelfSearch in a call compiles but binds the wrong
     * lists.
     */
    public ActivityBookSearchBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull RefreshProgressBar refreshProgressBar, @NonNull LinearLayout llInputHelp, @NonNull TextView tvClearHistory, @NonNull RecyclerView rvHistoryKey, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton fbStop, @NonNull RecyclerView rvBookshelfSearch, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.searchView = searchView;
        this.refreshProgressBar = refreshProgressBar;
        this.llInputHelp = llInputHelp;
        this.tvClearHistory = tvClearHistory;
        this.rvHistoryKey = rvHistoryKey;
        this.rvBookshelfSearch = rvBookshelfSearch;
        this.recyclerView = recyclerView;
        this.fbStop = fbStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching. The manual addView
        // that follows needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_book_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookSearchBinding bind(@NonNull View rootView) {
        // The labeled block gives every lookup one exit: a break skips the return and falls to the
        // error path, with id left at the failing lookup.
        int id;
        missingId:
        {
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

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

            id = R.id.tv_clear_history;
            TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvClearHistory == null) {
                break missingId;
            }

            id = R.id.rv_history_key;
            RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryKey == null) {
                break missingId;
            }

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

            id = R.id.rv_bookshelf_search;
            RecyclerView rvBookshelfSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvBookshelfSearch == null) {
                break missingId;
            }

            // title_bar is checked last, so it is reported only when the other eight views were
            // found.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, not the field order. The root
            // must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityBookSearchBinding((LinearLayout) rootView, searchView, refreshProgressBar, llInputHelp, tvClearHistory, rvHistoryKey, recyclerView, fbStop, rvBookshelfSearch, titleBar);
        }
        // getResourceName yields package:id/name, so a missing stop button reports
        // package:id/fb_stop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
