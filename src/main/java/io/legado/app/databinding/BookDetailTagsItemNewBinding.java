/*
 * Binds the book_detail_tags_item_new layout, a FrameLayout root wrapping a single TextView used
 * for one tag. inflate creates the item and calls bind. bind verifies the one child and returns it
 * with the root, or throws a NullPointerException naming the id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class BookDetailTagsItemNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTag;

    /**
     * Public and unchecked, so a caller building it directly is responsible for passing non-null
     * views. bind always passes checked ones.
     */
    public BookDetailTagsItemNewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailTagsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookDetailTagsItemNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching returns the FrameLayout itself. When attachToParent is true,
        // the view is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.book_detail_tags_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookDetailTagsItemNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one required child, the labelled block has a single exit: either tv_tag is
            // found or the error path reports tv_tag.
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new BookDetailTagsItemNewBinding((FrameLayout) rootView, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
