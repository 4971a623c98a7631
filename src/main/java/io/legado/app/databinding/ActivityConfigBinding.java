/*
 * Binds the activity_config layout by inflating it, or by taking an already inflated root, then
 * finding the title bar and frame layout by id and holding them with the root. Both inflate
 * overloads end in bind. bind is the one place where views are looked up and checked, and it
 * throws before any binding exists if a view is missing.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.R;

public final class ActivityConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout configFrameLayout;

    private ActivityConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout configFrameLayout,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.configFrameLayout = configFrameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attachToParent is false lets the inflater give the root its layout
        // params from parent. The call still returns the root itself rather than parent, and
        // attaching happens on the next line instead. If attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the missing view's
        // id. config_frame_layout is checked before title_bar, so if both are absent the message
        // names config_frame_layout.
        missingId:
        {
            id = R.id.config_frame_layout;
            FrameLayout configFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (configFrameLayout == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            return new ActivityConfigBinding((LinearLayout) rootView, configFrameLayout, titleBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
