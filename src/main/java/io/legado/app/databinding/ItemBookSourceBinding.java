/*
 * Binds the check box and two text views of the item_book_source row, under a LinearLayout root,
 * into one holder so callers read them as fields instead of repeating lookups. Callers either
 * inflate through an inflate overload, which ends in bind, or pass an already inflated view
 * straight to bind. Because the constructor is private and bind either finds all three children or
 * throws, every field of an instance obtained here is non-null.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemBookSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbBookSource;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCheckMessage;

    private ItemBookSourceBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox cbBookSource,
            @NonNull TextView tvName,
            @NonNull TextView tvCheckMessage
    ) {
        this.rootView = rootView;
        this.cbBookSource = cbBookSource;
        this.tvName = tvName;
        this.tvCheckMessage = tvCheckMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build the root's layout params; attaching
        // is refused here and done by addView below, so bind always receives the layout's own
        // root.
        View root = inflater.inflate(R.layout.item_book_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSourceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the ID that was not found, so the exception names the first missing child in
        // lookup order.
        missingId:
        {
            id = R.id.cb_book_source;
            // findChildViewById returns null rather than throwing when no view under the root
            // carries the ID.
            CheckBox cbBookSource = ViewBindings.findChildViewById(rootView, id);
            if (cbBookSource == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_check_message;
            TextView tvCheckMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckMessage == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; another root type fails here
            // with ClassCastException, not the missing-view error.
            return new ItemBookSourceBinding((LinearLayout) rootView, cbBookSource, tvName, tvCheckMessage);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
