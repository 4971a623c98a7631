/*
 * Binds item_server, a LinearLayout root with a RadioButton rb_server and two TextViews, tv_edit
 * and tv_delete. inflate builds the views and bind resolves the three children, throwing at the
 * first one absent, so a returned binding has all fields non-null.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class ItemServerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RadioButton rbServer;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvDelete;

    private ItemServerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioButton rbServer, @NonNull android.widget.TextView tvEdit, @NonNull android.widget.TextView tvDelete) {
        this.rootView = rootView;
        this.rbServer = rbServer;
        this.tvEdit = tvEdit;
        this.tvDelete = tvDelete;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params at inflation; attachToParent true adds
        // the root with addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerBinding bind(@NonNull View rootView) {
        // Each check throws at once with the ID written literally in the message; the order
        // rb_server, tv_edit, tv_delete decides which is reported when several are missing.
        android.widget.RadioButton rbServer = ViewBindings.findChildViewById(rootView, R.id.rb_server);
        if (rbServer == null) { throw new NullPointerException("Missing required view with ID: rb_server"); }
        android.widget.TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
        if (tvEdit == null) { throw new NullPointerException("Missing required view with ID: tv_edit"); }
        android.widget.TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
        if (tvDelete == null) { throw new NullPointerException("Missing required view with ID: tv_delete"); }
        // The cast demands a LinearLayout root; a layout with another root type fails with
        // ClassCastException.
        return new ItemServerBinding((android.widget.LinearLayout) rootView, rbServer, tvEdit, tvDelete);
    }
}
