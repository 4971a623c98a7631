/*
 * Wraps the inflated bookshelf insert item: inflate builds the view tree, checks that its cover
 * child exists, and returns a binding whose getRoot is the inflated ConstraintLayout.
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

public final class LayoutBookshelfListItemInsertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View cover;

    public LayoutBookshelfListItemInsertBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View cover
    ) {
        this.rootLayout = rootLayout;
        this.cover = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBookshelfListItemInsertBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // leaving the caller to add the view to it.
        View root = inflater.inflate(R.layout.layout_bookshelf_list_item_insert, parent, false);
        int viewId = R.id.cover;
        View cover = ViewBindings.findChildViewById(root, viewId);
        // A missing cover throws at once, and the message carries the id's full resource name in
        // package:type/entry form.
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)
            ));
        }
        return new LayoutBookshelfListItemInsertBinding((ConstraintLayout) root, cover);
    }
}
