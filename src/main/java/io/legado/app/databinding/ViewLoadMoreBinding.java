/*
 * Wraps the load-more layout, whose only held view is its FrameLayout root, with no child
 * references. The one-argument inflate uses no parent and no attaching, and every path ends in
 * bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ViewLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public ViewLoadMoreBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating unattached returns the layout root itself, which is what the cast in bind
        // needs.
        View root = inflater.inflate(R.layout.view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        // bind only casts; a root that is not a FrameLayout throws ClassCastException here.
        return new ViewLoadMoreBinding((FrameLayout) rootView);
    }
}
