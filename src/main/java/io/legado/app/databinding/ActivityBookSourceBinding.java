/*
 * Binds the book source list layout, a LinearLayout root with a title bar, a search field and a
 * list, to typed fields. inflate inflates the layout and passes its root to bind. bind finds the
 * three children in order and throws a NullPointerException naming the first missing id; otherwise
 * it casts the root and builds the binding.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ActivityBookSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final io.legado.app.ui.widget.TitleBar titleBar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityBookSourceBinding(
            @NonNull LinearLayout rootView,
            @NonNull io.legado.app.ui.widget.TitleBar titleBar,
            @NonNull SearchView searchView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so the parent only lends layout params. When
        // attachToParent is true the view is added here, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_book_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookSourceBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so a break out of the labeled block leaves it pointing
        // at the missing view for the message below.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            io.legado.app.ui.widget.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast needs a LinearLayout at the top of the layout, or it throws
            // ClassCastException.
            return new ActivityBookSourceBinding((LinearLayout) rootView, titleBar, searchView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
