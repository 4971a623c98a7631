/*
 * Binds the common base layout: an outer FrameLayout that serves as the root and an inner
 * content_frame FrameLayout found under it. inflate passes the newly inflated tree to bind, which
 * checks for the child before it builds the binding.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class LayoutCommonBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout baseFrame;

    @NonNull
    public final FrameLayout contentFrame;

    public LayoutCommonBaseBinding(
            @NonNull FrameLayout baseFrame,
            @NonNull FrameLayout contentFrame
    ) {
        this.baseFrame = baseFrame;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return baseFrame;
    }

    @NonNull
    public static LayoutCommonBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent attaches nothing and gives the root no parent-generated
        // layout params.
        return bind(inflater.inflate(R.layout.layout_common_base, null, false));
    }

    @NonNull
    public static LayoutCommonBaseBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and reaches the throw, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.content_frame;
            FrameLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new LayoutCommonBaseBinding((FrameLayout) rootView, view0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
