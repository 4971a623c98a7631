/*
 * Wraps the dialog_custom_group layout, a LinearLayout root holding a group name field and a check
 * box. inflate produces the root and passes it to bind. bind requires both children and reports
 * the first missing one by resource name. The public constructor instead takes views the caller
 * already has.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogCustomGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editGroupName;

    @NonNull
    public final CheckBox cbAddGroup;

    /**
     * Stores the given views without any lookup or null check.
     */
    public DialogCustomGroupBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText editGroupName,
            @NonNull CheckBox cbAddGroup
    ) {
        this.rootView = rootView;
        this.editGroupName = editGroupName;
        this.cbAddGroup = cbAddGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent supplies layout params only. The explicit addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_custom_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomGroupBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set to the view that was not found. For
        // example, if edit_group_name is missing, cb_add_group is never looked up.
        missingId:
        {
            id = R.id.edit_group_name;
            EditText editGroupName = ViewBindings.findChildViewById(rootView, id);
            if (editGroupName == null) {
                break missingId;
            }

            id = R.id.cb_add_group;
            CheckBox cbAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (cbAddGroup == null) {
                break missingId;
            }

            return new DialogCustomGroupBinding((LinearLayout) rootView, editGroupName, cbAddGroup);
        }
        // Produces messages such as "Missing required view with ID: package:id/cb_add_group".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
