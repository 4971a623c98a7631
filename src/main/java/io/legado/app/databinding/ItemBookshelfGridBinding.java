/*
 * Holds the cover image and title text of the item_bookshelf_grid cell, whose root is a
 * ConstraintLayout. Only the three-argument inflate is offered: it inflates without attaching,
 * adds the root to parent when asked, and passes it to bind. Unlike most sibling holders here,
 * rootView is public as well as returned by getRoot.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemBookshelfGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoverImageView coverImage;

    @NonNull
    public final LanguageTextView titleText;

    private ItemBookshelfGridBinding(@NonNull ConstraintLayout rootView, @NonNull CoverImageView coverImage,
                                     @NonNull LanguageTextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent while refusing attachment gives the root layout params suited to that
        // container but leaves the adding to the next step.
        View root = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookshelfGridBinding bind(@NonNull View rootView) {
        // Nested ifs play the role of the labeled block: id always holds the last ID tried, so a
        // missing cover reports cover_image and a missing title reports title_text.
        int id = R.id.cover_image;
        CoverImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.title_text;
            LanguageTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The cast needs a ConstraintLayout root; any other root type throws
                // ClassCastException here.
                return new ItemBookshelfGridBinding((ConstraintLayout) rootView, coverImage, titleText);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
