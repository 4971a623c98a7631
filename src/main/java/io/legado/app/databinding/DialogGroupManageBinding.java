/*
 * Wraps the dialog_group_manage layout: an add text view and a RecyclerView under a LinearLayout
 * root. inflate produces the root and bind resolves both children. bind throws with the full
 * resource name of the first child that is absent. The constructor is private, so bind is the only
 * path that creates an instance.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.R;

public final class DialogGroupManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogGroupManageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAdd,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGroupManageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed for layout params with attach false. Attaching happens through addView
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGroupManageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and break carries it to the error path. For example,
        // id stays tv_add when that view is missing, and recycler_view is never looked up.
        missingId:
        {
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new DialogGroupManageBinding((LinearLayout) rootView, tvAdd, recyclerView);
        }
        // Gives a name of the form package:id/recycler_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
