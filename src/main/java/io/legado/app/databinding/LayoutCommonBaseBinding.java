package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns baseFrame; contentFrame is held as a separate field and is never returned as the
 * root.
 */
public final class LayoutCommonBaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout baseFrame;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Stores both frames without checking them; callers must pass them in root-then-content order.
     */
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
}
