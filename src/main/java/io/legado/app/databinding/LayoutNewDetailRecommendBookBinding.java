/*
 * Binds the detail recommend-book section: an image, a content layout, a list, a title and a
 * divider, with no description text. bind expects an already inflated root, looks up each child in
 * a fixed order, and fails on the first one that is absent. getRoot returns the root cast to
 * ConstraintLayout, and there is no inflate method.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class LayoutNewDetailRecommendBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final View divider;

    public LayoutNewDetailRecommendBookBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LanguageTextView titleText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNewDetailRecommendBookBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out leaves the failing id in it. For example,
        // with title_text missing, the first three lookups succeed and the message names
        // title_text.
        missingId: {
            id = R.id.image_view;
            ImageView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.title_text;
            LanguageTextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.divider;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            // Children go in lookup order. The cast of the root runs only after all five lookups
            // succeed, and it throws ClassCastException for a non-ConstraintLayout root.
            return new LayoutNewDetailRecommendBookBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4);
        }
        // Only the first missing id is reported; lookups after it are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
