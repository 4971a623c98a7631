/*
 * Binds the dialog_recycler_view layout to typed fields for a list dialog: a fast-scroll
 * RecyclerView, a RotateLoading widget, a Toolbar, and footer TextViews, two of which are
 * AccentTextView. inflate builds the tree and calls bind. bind checks each id in declaration order
 * and either constructs the binding or throws, naming the first missing view. The root must be a
 * LinearLayout, because bind casts it to that class.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final RotateLoading rotateLoading;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvCancel;

    /**
     * Declared as AccentTextView, so the view with id tv_footer_left must be of that class.
     * Otherwise the typed assignment of the generic lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AccentTextView tvFooterLeft;

    @NonNull
    public final TextView tvMsg;

    /**
     * The same class requirement as tvFooterLeft applies to the view with id tv_ok.
     */
    @NonNull
    public final AccentTextView tvOk;

    /**
     * Stores the views unchecked; bind is the path that guarantees each was found before calling
     * this.
     */
    public DialogRecyclerViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull FastScrollRecyclerView recyclerView,
            @NonNull RotateLoading rotateLoading,
            @NonNull Toolbar toolBar,
            @NonNull TextView tvCancel,
            @NonNull AccentTextView tvFooterLeft,
            @NonNull TextView tvMsg,
            @NonNull AccentTextView tvOk
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rotateLoading = rotateLoading;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvFooterLeft = tvFooterLeft;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching. parent is still used to derive the root's LayoutParams, and
        // attaching happens manually below.
        View root = inflater.inflate(R.layout.dialog_recycler_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecyclerViewBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so that after a break it identifies the first missing
        // view for the message below.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw. Example: if tool_bar
        // is absent, recycler_view and rotate_loading pass, id is R.id.tool_bar at the break, and
        // tv_cancel through tv_ok are never looked up.
        missingId:
        {
            id = R.id.recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rotate_loading;
            RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
            if (rotateLoading == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_footer_left;
            AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterLeft == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new DialogRecyclerViewBinding((LinearLayout) rootView, recyclerView, rotateLoading, toolBar, tvCancel, tvFooterLeft, tvMsg, tvOk);
        }
        // Resolves the numeric id to its full resource name, so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
