/*
 * Wraps layout_xmly_tag_filter_view: a root FrameLayout holding the custom ChooseMetadataView
 * category_metadata. Inflate creates the tree and delegates to bind. Bind finds the one child and
 * returns the binding, or throws a NullPointerException naming the id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView;

public final class LayoutXmlyTagFilterViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ChooseMetadataView categoryMetadata;

    public LayoutXmlyTagFilterViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull ChooseMetadataView categoryMetadata
    ) {
        this.rootView = rootView;
        this.categoryMetadata = categoryMetadata;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutXmlyTagFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutXmlyTagFilterViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params for the root, and attaching is the separate addView
        // step, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_xmly_tag_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutXmlyTagFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // A missing category_metadata leaves the block with id set to it, and its resource name is
        // used in the exception.
        missingId:
        {
            id = R.id.category_metadata;
            // findChildViewById is generic, so the result takes ChooseMetadataView from this
            // assignment. A view with this id but of another class gives a ClassCastException here
            // rather than null.
            ChooseMetadataView categoryMetadata = ViewBindings.findChildViewById(rootView, id);
            if (categoryMetadata == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutXmlyTagFilterViewBinding((FrameLayout) rootView, categoryMetadata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
