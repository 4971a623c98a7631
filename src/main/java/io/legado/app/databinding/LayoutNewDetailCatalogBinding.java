/*
 * Wraps layout_new_detail_catalog and exposes only its root LinearLayout. With no child fields,
 * bind does no lookups and cannot fail on a missing view.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class LayoutNewDetailCatalogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public LayoutNewDetailCatalogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewDetailCatalogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent provides layout params for the root, and attaching happens only through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_new_detail_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewDetailCatalogBinding bind(@NonNull View rootView) {
        // This cast is the only check: a root that is not a LinearLayout throws
        // ClassCastException.
        return new LayoutNewDetailCatalogBinding((LinearLayout) rootView);
    }
}
