/*
 * Wraps main_track_intro_no_content: a root FrameLayout holding the TextView content_text. Inflate
 * builds the tree and passes it to bind, which returns the binding or throws a
 * NullPointerException naming content_text when that view cannot be found.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class MainTrackIntroNoContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView contentText;

    public MainTrackIntroNoContentBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTrackIntroNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTrackIntroNoContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent provides layout params for the inflated root without attaching it; attaching
        // is the addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.main_track_intro_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTrackIntroNoContentBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup means one exit from the labeled block, with id holding R.id.content_text
        // when it breaks, so the exception names that view.
        missingId:
        {
            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException for any other
            // type.
            return new MainTrackIntroNoContentBinding((FrameLayout) rootView, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
