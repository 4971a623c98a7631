/*
 * Binds the dialog_book_change_source layout: a LinearLayout root holding a toolbar, a search
 * view, a refresh progress bar and a RecyclerView list. inflate creates the tree and delegates to
 * bind. bind checks the four children in the order toolbar, search view, progress bar, list, and
 * stops at the first that is absent. It then throws a NullPointerException whose message carries
 * that id's resource name. Only when all four are found does it build the binding around the cast
 * root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class DialogBookChangeSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The toolbar and search view are the AppCompat widget classes, so the layout must declare
     * those classes (or subclasses) for the typed lookups to be assignable.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RefreshProgressBar refreshProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public and stores its arguments as given. Null checks happen only in bind.
     */
    public DialogBookChangeSourceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar, @NonNull SearchView searchView, @NonNull RefreshProgressBar refreshProgressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.searchView = searchView;
        this.refreshProgressBar = refreshProgressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookChangeSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the dialog's LinearLayout root, which bind
        // casts. Adding it to parent happens only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_book_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Because id is reassigned before each lookup, a missing refresh_progress_bar, for
            // example, leaves id equal to R.id.refresh_progress_bar when the block exits.
            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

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

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DialogBookChangeSourceBinding((LinearLayout) rootView, toolBar, searchView, refreshProgressBar, recyclerView);
        }
        // getResourceName turns the failed numeric id into its package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
