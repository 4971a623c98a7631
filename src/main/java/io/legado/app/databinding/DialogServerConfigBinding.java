/*
 * Binds the dialog_server_config layout: four EditTexts and two TextView buttons under a
 * LinearLayout root. inflate creates the tree and calls bind, which is the only route to an
 * instance because the constructor is private. bind checks each view as soon as it is looked up
 * and stops at the first one absent, so later views are never searched.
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

public final class DialogServerConfigBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText editName;

    @NonNull
    public final android.widget.EditText editUrl;

    @NonNull
    public final android.widget.EditText editUsername;

    @NonNull
    public final android.widget.EditText editPassword;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvOk;

    /**
     * Private, so instances only come from bind, after every view passed the null check.
     */
    private DialogServerConfigBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText editName, @NonNull android.widget.EditText editUrl, @NonNull android.widget.EditText editUsername, @NonNull android.widget.EditText editPassword, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvOk) {
        this.rootView = rootView;
        this.editName = editName;
        this.editUrl = editUrl;
        this.editUsername = editUsername;
        this.editPassword = editPassword;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServerConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so no LayoutParams are created for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServerConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. parent, if given, supplies the root's LayoutParams, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_server_config, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServerConfigBinding bind(@NonNull View rootView) {
        // Each lookup is checked immediately and throws with a fixed view name written into the
        // message, instead of resolving the id through Resources. If an id in the layout is
        // renamed, the message text must be changed along with it.
        android.widget.EditText editName = ViewBindings.findChildViewById(rootView, R.id.edit_name);
        if (editName == null) { throw new NullPointerException("Missing required view with ID: edit_name"); }
        android.widget.EditText editUrl = ViewBindings.findChildViewById(rootView, R.id.edit_url);
        if (editUrl == null) { throw new NullPointerException("Missing required view with ID: edit_url"); }
        android.widget.EditText editUsername = ViewBindings.findChildViewById(rootView, R.id.edit_username);
        if (editUsername == null) { throw new NullPointerException("Missing required view with ID: edit_username"); }
        android.widget.EditText editPassword = ViewBindings.findChildViewById(rootView, R.id.edit_password);
        if (editPassword == null) { throw new NullPointerException("Missing required view with ID: edit_password"); }
        android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) { throw new NullPointerException("Missing required view with ID: tv_cancel"); }
        android.widget.TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
        if (tvOk == null) { throw new NullPointerException("Missing required view with ID: tv_ok"); }
        // Reached only when all six lookups returned a view; the root is cast to LinearLayout
        // here.
        return new DialogServerConfigBinding((android.widget.LinearLayout) rootView, editName, editUrl, editUsername, editPassword, tvCancel, tvOk);
    }
}
