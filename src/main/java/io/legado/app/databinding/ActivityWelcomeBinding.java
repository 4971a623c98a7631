/*
 * Binds the activity_welcome layout, whose root is itself a LoadingLayout. bind performs no child
 * lookups: it casts the root and wraps it, so inflate followed by bind cannot fail on a missing
 * id. It can fail only on a root of another type.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.LoadingLayout;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * The one field doubles as the root view, which is why getRoot returns loadingLayout and there
     * is no separate rootView field.
     */
    private ActivityWelcomeBinding(@NonNull LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public LoadingLayout getRoot() {
        return loadingLayout;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // A root that is not a LoadingLayout throws ClassCastException here, because there is no
        // id check to fall back on.
        return new ActivityWelcomeBinding((LoadingLayout) rootView);
    }
}
