/*
 * Binds the dialog_rule_sub_edit layout: two EditText fields and an AppCompatSpinner under a
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves the three ids in the
 * order et_name, et_url, sp_type and throws a NullPointerException naming the first one not found.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogRuleSubEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etUrl;

    @NonNull
    public final AppCompatSpinner spType;

    /**
     * Stores the views unchecked; bind is the path that verifies each one exists before calling
     * this.
     */
    public DialogRuleSubEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etName,
            @NonNull EditText etUrl,
            @NonNull AppCompatSpinner spType
    ) {
        this.rootView = rootView;
        this.etName = etName;
        this.etUrl = etUrl;
        this.spType = spType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRuleSubEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRuleSubEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching; passing parent only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_rule_sub_edit, parent, false);
        // Attaching is done here by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRuleSubEditBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the block with id still set to that view's id. Example: if
        // et_url is missing, et_name passes, the break happens with id equal to R.id.et_url, and
        // sp_type is never searched.
        missingId:
        {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_url;
            EditText etUrl = ViewBindings.findChildViewById(rootView, id);
            if (etUrl == null) {
                break missingId;
            }

            id = R.id.sp_type;
            AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
            if (spType == null) {
                break missingId;
            }

            return new DialogRuleSubEditBinding((LinearLayout) rootView, etName, etUrl, spType);
        }
        // The resource name of the recorded id becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
