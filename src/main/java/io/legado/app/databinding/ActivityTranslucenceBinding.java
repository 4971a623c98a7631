/*
 * Binds a layout whose FrameLayout root holds a single RotateLoading view. inflate creates the
 * layout and passes it to bind. bind looks up that one child by id and throws a
 * NullPointerException naming the id if the child is absent. Otherwise it returns the root and the
 * child wrapped together.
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
import io.legado.app.ui.widget.anima.RotateLoading;

public final class ActivityTranslucenceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to FrameLayout, so any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RotateLoading rotateLoading;

    public ActivityTranslucenceBinding(@NonNull FrameLayout rootView, @NonNull RotateLoading rotateLoading) {
        this.rootView = rootView;
        this.rotateLoading = rotateLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslucenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the inflated root, not the parent, reaches bind. It
     * then attaches the root manually, which needs a non-null parent.
     */
    @NonNull
    public static ActivityTranslucenceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_translucence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslucenceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so that the error path after the block can report which
            // view was missing.
            id = R.id.rotate_loading;
            RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
            if (rotateLoading == null) {
                break missingId;
            }

            return new ActivityTranslucenceBinding((FrameLayout) rootView, rotateLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
