/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its ScrollTextView child as
 * contentView. The only entry point is bind, which looks up the child and either builds the
 * binding or fails with the child's resource name.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.ScrollTextView;

public final class DialogTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollTextView contentView;

    private DialogTextViewBinding(@NonNull LinearLayout rootView, @NonNull ScrollTextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextViewBinding bind(@NonNull View rootView) {
        int id = R.id.content_view;
        ScrollTextView contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            // getResourceName turns the int id into its readable name, so the message says which
            // view was absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DialogTextViewBinding((LinearLayout) rootView, contentView);
    }
}
