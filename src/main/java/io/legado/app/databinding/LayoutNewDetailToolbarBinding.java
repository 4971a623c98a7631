/*
 * Wraps layout_new_detail_toolbar, a root FrameLayout holding the ImageView iv_refresh. Inflate
 * builds the tree and passes it to bind, which finds the one child or throws.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class LayoutNewDetailToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivRefresh;

    public LayoutNewDetailToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRefresh) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewDetailToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Giving the parent lets the root receive layout params from it without being attached; a
        // true attachToParent then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_new_detail_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewDetailToolbarBinding bind(@NonNull View rootView) {
        // Only one child is looked up, so no labeled block or id variable is needed, and the id
        // literal serves both the lookup and the error message.
        ImageView ivRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_refresh);
        if (ivRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.iv_refresh)));
        }
        // The root must be a FrameLayout, unlike the LinearLayout roots elsewhere in this package,
        // or the cast throws ClassCastException.
        return new LayoutNewDetailToolbarBinding((FrameLayout) rootView, ivRefresh);
    }
}
