/*
 * Binds the group name, delete and edit text views of the item_group_manage row, under a
 * LinearLayout root, into a holder. The one-argument inflate forwards with no parent; the
 * three-argument one inflates, optionally adds the root to parent, then calls bind. bind looks up
 * tv_group, tv_del and tv_edit in order and throws a NullPointerException naming the first absent
 * one; the private constructor means a holder only comes from a full match.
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

public final class ItemGroupManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvEdit;

    private ItemGroupManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroup, @NonNull TextView tvDel, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.tvGroup = tvGroup;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is refused so the returned view is the layout root; the addView below
        // attaches it when requested.
        View root = inflater.inflate(R.layout.item_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupManageBinding bind(@NonNull View rootView) {
        int id;
        // A break carries id out of the block, so with tv_del missing the message names tv_del
        // regardless of tv_edit.
        missingId: {
            id = R.id.tv_group;
            TextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_del;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // Argument order maps view0, view1 and view2 to tvGroup, tvDel and tvEdit; the root
            // cast needs a LinearLayout.
            return new ItemGroupManageBinding((LinearLayout) rootView, view0, view1, view2);
        }
        // Turns the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
