/*
 * Binds item_read_style, a FrameLayout root holding a CircleImageView iv_style from the app's
 * widget package. inflate builds the views and bind resolves iv_style or throws, so a returned
 * binding always has it.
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
import io.legado.app.ui.widget.image.CircleImageView;

public final class ItemReadStyleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivStyle;

    /**
     * Public, so a binding can be assembled from existing views without the check in bind.
     */
    public ItemReadStyleBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivStyle) {
        this.rootView = rootView;
        this.ivStyle = ivStyle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadStyleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true requires a non-null parent; the root is only added to it after
        // inflation.
        View root = inflater.inflate(R.layout.item_read_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_style;
            // findChildViewById returns the view cast to the type of the assignment target, so a
            // view with this ID but of another type fails with ClassCastException rather than
            // null.
            CircleImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivStyle == null) {
                break missingId;
            }

            return new ItemReadStyleBinding((FrameLayout) rootView, ivStyle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
