/*
 * Binds the dialog_edit_text layout, a FrameLayout root wrapping one AutoCompleteTextView from the
 * app's own widget package. inflate hands the root to bind, which requires the edit view and
 * throws with its resource name if it is absent. The public constructor takes both views directly.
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
import io.legado.app.ui.widget.text.AutoCompleteTextView;

public final class DialogEditTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoCompleteTextView editView;

    public DialogEditTextBinding(@NonNull FrameLayout rootView, @NonNull AutoCompleteTextView editView) {
        this.rootView = rootView;
        this.editView = editView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only provides layout params. Attaching is done by addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTextBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break skips the return and leaves id at edit_view for the
        // message.
        missingId:
        {
            id = R.id.edit_view;
            AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new DialogEditTextBinding((FrameLayout) rootView, editView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
