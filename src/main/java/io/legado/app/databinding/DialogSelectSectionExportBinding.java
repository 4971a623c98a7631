/*
 * Binds the dialog_select_section_export layout, whose only required child is the tv_ok TextView.
 * inflate builds the tree, and bind checks for that view before wrapping it together with the
 * LinearLayout root.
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

public final class DialogSelectSectionExportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOk;

    public DialogSelectSectionExportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectSectionExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectSectionExportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching. parent must be non-null if attachToParent is true, because
        // addView is called on it below.
        View root = inflater.inflate(R.layout.dialog_select_section_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectSectionExportBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the throw can only be reached when tv_ok is missing, and id then
        // holds R.id.tv_ok.
        missingId:
        {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after tv_ok was found.
            return new DialogSelectSectionExportBinding((LinearLayout) rootView, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
