/*
 * Wraps layout_new_detail_introduction, a root LinearLayout holding the TextView intro_text.
 * Inflate builds the tree and delegates to bind, and bind fails with a NullPointerException when
 * intro_text cannot be found under the root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class LayoutNewDetailIntroductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView introText;

    public LayoutNewDetailIntroductionBinding(@NonNull LinearLayout rootView, @NonNull TextView introText) {
        this.rootView = rootView;
        this.introText = introText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewDetailIntroductionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent false, the inflater only uses the parent for the root's layout
        // params; the addView branch attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_new_detail_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewDetailIntroductionBinding bind(@NonNull View rootView) {
        int id;
        // With a single child, the labeled block has one exit. When intro_text is absent, id holds
        // R.id.intro_text and its resource name goes into the exception.
        missingId:
        {
            id = R.id.intro_text;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LayoutNewDetailIntroductionBinding((LinearLayout) rootView, introText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
