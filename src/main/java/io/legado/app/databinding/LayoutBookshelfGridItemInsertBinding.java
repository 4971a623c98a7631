/*
 * Binds a ConstraintLayout root holding one required child view, the one with id cover. A single
 * inflate factory builds the tree, checks for that child and returns the binding; there is no
 * separate bind method.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class LayoutBookshelfGridItemInsertBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View coverView;

    @NonNull
    public static LayoutBookshelfGridItemInsertBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        final int layout = R.layout.layout_bookshelf_grid_item_insert;
        // attachToRoot is false, so the view is never added to parent and the caller must attach
        // it; the returned view is the layout's own root.
        final View rootView = inflater.inflate(layout, parent, false);
        final int id = R.id.cover;
        final View coverView = ViewBindings.findChildViewById(rootView, id);
        // A missing cover view stops construction with an exception naming the id, so coverView in
        // a built binding is never null.
        if (coverView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }
        return new LayoutBookshelfGridItemInsertBinding((ConstraintLayout) rootView, coverView);
    }

    public LayoutBookshelfGridItemInsertBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View cover
    ) {
        this.rootView = rootView;
        this.coverView = cover;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
