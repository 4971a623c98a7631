/*
 * Binds the cover image and source text of the item_cover row, under a LinearLayout root, into a
 * holder. The single-argument inflate forwards with no parent; the three-argument one inflates
 * without attaching, adds the root to parent when asked, and calls bind. bind finds iv_cover and
 * then tv_source, and throws naming the first one that is absent, so with the private constructor
 * a holder always carries both.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import io.legado.app.ui.widget.image.CoverImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemCoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvSource;

    private ItemCoverBinding(
            @NonNull LinearLayout rootView,
            @NonNull CoverImageView ivCover,
            @NonNull TextView tvSource
    ) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attachment is the separate addView step.
        View root = inflater.inflate(R.layout.item_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoverBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a missing iv_cover is reported even if tv_source is
        // missing too.
        missingId:
        {
            id = R.id.iv_cover;
            // The child found under iv_cover is assigned to a CoverImageView variable, so it must
            // be that class or a subclass.
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }
            // Only reached once both children were found; the root must be a LinearLayout for the
            // cast.
            return new ItemCoverBinding((LinearLayout) rootView, ivCover, tvSource);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
