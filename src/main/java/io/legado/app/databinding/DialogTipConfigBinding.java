/*
 * Inflates or binds the dialog_tip_config layout, whose root is a LinearLayout, and exposes only
 * that root; no child views are looked up, so bind cannot fail on a missing id.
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

public final class DialogTipConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public DialogTipConfigBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here. The view is added to the parent by hand
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipConfigBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new DialogTipConfigBinding((LinearLayout) rootView);
    }
}
