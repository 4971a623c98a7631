/*
 * Binds the dialog_servers layout: a Toolbar, a RecyclerView and three TextViews under a
 * LinearLayout root. inflate builds the tree and calls bind, which is the only way to create an
 * instance because the constructor is private. bind checks each view right after its lookup and
 * throws on the first missing one, so the views after it are never searched.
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

public final class DialogServersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvFooterLeft;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvOk;

    /**
     * Private, so every instance comes from bind, after each child passed its null check.
     */
    private DialogServersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvFooterLeft, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvOk) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
        this.tvFooterLeft = tvFooterLeft;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServersBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so no LayoutParams are created for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. parent, if given, only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_servers, parent, false);
        // Attaching is done by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServersBinding bind(@NonNull View rootView) {
        // The order is tool_bar, recycler_view, tv_footer_left, tv_cancel, tv_ok. Each message
        // carries a fixed name string instead of one resolved from the id, so a renamed id needs
        // its message text changed along with it.
        androidx.appcompat.widget.Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
        if (toolBar == null) { throw new NullPointerException("Missing required view with ID: tool_bar"); }
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) { throw new NullPointerException("Missing required view with ID: recycler_view"); }
        android.widget.TextView tvFooterLeft = ViewBindings.findChildViewById(rootView, R.id.tv_footer_left);
        if (tvFooterLeft == null) { throw new NullPointerException("Missing required view with ID: tv_footer_left"); }
        android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) { throw new NullPointerException("Missing required view with ID: tv_cancel"); }
        android.widget.TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
        if (tvOk == null) { throw new NullPointerException("Missing required view with ID: tv_ok"); }
        // Reached only when all five lookups returned a view; the root cast to LinearLayout
        // happens last.
        return new DialogServersBinding((android.widget.LinearLayout) rootView, toolBar, recyclerView, tvFooterLeft, tvCancel, tvOk);
    }
}
