/*
 * Resolves the same_author_fragment layout, a LinearLayout root containing a CommonTitleBar with
 * id title_bar and a RecyclerView with id recycler_view. inflate creates the views and passes the
 * root to bind. bind finds the title bar first and the list second, and builds the binding only
 * when both exist. A missing view ends in a NullPointerException that names its resource id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.CommonTitleBar;

public final class SameAuthorFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    public SameAuthorFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull CommonTitleBar titleBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SameAuthorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SameAuthorFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching keeps root as the layout's own LinearLayout. When
        // attachToParent is true it is added to parent afterwards, and bind still receives the
        // inflated view rather than parent.
        View root = inflater.inflate(R.layout.same_author_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SameAuthorFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException after both lookups succeed.
            return new SameAuthorFragmentBinding((LinearLayout) rootView, titleBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
