/*
 * Gives typed access to the dialog_check_source_config layout: a timeout text field, five check
 * boxes and two text-view buttons under a LinearLayout root. Inflation goes through the
 * three-argument inflate, which delegates to bind. bind looks up the eight children one by one in
 * field order and throws a NullPointerException naming the first one absent. The public
 * constructor skips all lookups and takes the views exactly as passed.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogCheckSourceConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTimeout;

    @NonNull
    public final CheckBox cbSearch;

    @NonNull
    public final CheckBox cbDiscovery;

    @NonNull
    public final CheckBox cbInfo;

    @NonNull
    public final CheckBox cbCategory;

    @NonNull
    public final CheckBox cbContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Public, so a binding can be built from existing views without going through bind. The
     * arguments are stored as passed and are not checked.
     */
    public DialogCheckSourceConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etTimeout,
            @NonNull CheckBox cbSearch,
            @NonNull CheckBox cbDiscovery,
            @NonNull CheckBox cbInfo,
            @NonNull CheckBox cbCategory,
            @NonNull CheckBox cbContent,
            @NonNull TextView tvCancel,
            @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.etTimeout = etTimeout;
        this.cbSearch = cbSearch;
        this.cbDiscovery = cbDiscovery;
        this.cbInfo = cbInfo;
        this.cbCategory = cbCategory;
        this.cbContent = cbContent;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckSourceConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here, so the inflater only borrows layout params from parent.
        // addView below does the attaching, and a null parent with attachToParent true fails there
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_check_source_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckSourceConfigBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and lands on the error path, with
        // id left at the lookup that failed.
        missingId:
        {
            // Lookups run in field order, so with both cb_info and tv_ok missing the error names
            // cb_info.
            id = R.id.et_timeout;
            EditText etTimeout = ViewBindings.findChildViewById(rootView, id);
            if (etTimeout == null) {
                break missingId;
            }

            id = R.id.cb_search;
            CheckBox cbSearch = ViewBindings.findChildViewById(rootView, id);
            if (cbSearch == null) {
                break missingId;
            }

            id = R.id.cb_discovery;
            CheckBox cbDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (cbDiscovery == null) {
                break missingId;
            }

            id = R.id.cb_info;
            CheckBox cbInfo = ViewBindings.findChildViewById(rootView, id);
            if (cbInfo == null) {
                break missingId;
            }

            id = R.id.cb_category;
            CheckBox cbCategory = ViewBindings.findChildViewById(rootView, id);
            if (cbCategory == null) {
                break missingId;
            }

            id = R.id.cb_content;
            CheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
            if (cbContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // All eight views were found. The root must also be a LinearLayout, otherwise the cast
            // throws ClassCastException.
            return new DialogCheckSourceConfigBinding((LinearLayout) rootView, etTimeout, cbSearch, cbDiscovery, cbInfo, cbCategory, cbContent, tvCancel, tvOk);
        }
        // Turns the numeric id back into its full name, such as package:id/et_timeout, so the
        // exception text identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
