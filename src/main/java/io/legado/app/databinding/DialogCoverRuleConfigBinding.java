/*
 * Binds the dialog_cover_rule_config layout under a LinearLayout root: an enable check box, edit
 * fields for a search URL and a cover rule, and cancel, delete and OK text views. Inflation ends
 * in bind, which resolves the six children in field order. Every view is required, and the first
 * one that cannot be found aborts with a NullPointerException carrying its resource name. The
 * constructor is private, so every instance is created through bind.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.legado.app.R;

public final class DialogCoverRuleConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbEnable;

    @NonNull
    public final EditText searchUrlEdit;

    @NonNull
    public final EditText coverRuleEdit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvOk;

    private DialogCoverRuleConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox cbEnable,
            @NonNull EditText searchUrlEdit,
            @NonNull EditText coverRuleEdit,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDelete,
            @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.cbEnable = cbEnable;
        this.searchUrlEdit = searchUrlEdit;
        this.coverRuleEdit = coverRuleEdit;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoverRuleConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoverRuleConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach stays false in the inflater call. Attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cover_rule_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoverRuleConfigBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the code after the block knows which lookup
        // failed.
        missingId:
        {
            // If cb_enable is missing, the later ids are never tried and the message names
            // cb_enable.
            id = R.id.cb_enable;
            CheckBox cbEnable = ViewBindings.findChildViewById(rootView, id);
            if (cbEnable == null) {
                break missingId;
            }
            id = R.id.search_url_edit;
            EditText searchUrlEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchUrlEdit == null) {
                break missingId;
            }
            id = R.id.cover_rule_edit;
            EditText coverRuleEdit = ViewBindings.findChildViewById(rootView, id);
            if (coverRuleEdit == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException if bind is given a root of
            // another type.
            return new DialogCoverRuleConfigBinding((LinearLayout) rootView, cbEnable, searchUrlEdit, coverRuleEdit, tvCancel, tvDelete, tvOk);
        }
        // getResourceName turns the id into a string such as package:id/tv_delete for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
