/*
 * Binds the dialog_direct_link_upload_config layout under a LinearLayout root: edit fields for an
 * upload URL, a download URL rule and a summary, plus test and cancel text views. The inflate
 * overloads only produce the root. bind then resolves the five children in field order. It either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.legado.app.R;

public final class DialogDirectLinkUploadConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editUploadUrl;

    @NonNull
    public final EditText editDownloadUrlRule;

    @NonNull
    public final EditText editSummary;

    @NonNull
    public final TextView tvTest;

    @NonNull
    public final TextView tvCancel;

    private DialogDirectLinkUploadConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText editUploadUrl,
            @NonNull EditText editDownloadUrlRule,
            @NonNull EditText editSummary,
            @NonNull TextView tvTest,
            @NonNull TextView tvCancel
    ) {
        this.rootView = rootView;
        this.editUploadUrl = editUploadUrl;
        this.editDownloadUrlRule = editDownloadUrlRule;
        this.editSummary = editSummary;
        this.tvTest = tvTest;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDirectLinkUploadConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDirectLinkUploadConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never asked to attach. addView below does the attaching and fails with a
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_direct_link_upload_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDirectLinkUploadConfigBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor and fall to the error path
        // with id unchanged.
        missingId:
        {
            // Order matters for the message. With edit_summary and tv_test both absent,
            // edit_summary is reported because it is tried first.
            id = R.id.edit_upload_url;
            EditText editUploadUrl = ViewBindings.findChildViewById(rootView, id);
            if (editUploadUrl == null) {
                break missingId;
            }
            id = R.id.edit_download_url_rule;
            EditText editDownloadUrlRule = ViewBindings.findChildViewById(rootView, id);
            if (editDownloadUrlRule == null) {
                break missingId;
            }
            id = R.id.edit_summary;
            EditText editSummary = ViewBindings.findChildViewById(rootView, id);
            if (editSummary == null) {
                break missingId;
            }
            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            // Needs a LinearLayout root; any other type makes the cast throw ClassCastException.
            return new DialogDirectLinkUploadConfigBinding((LinearLayout) rootView, editUploadUrl, editDownloadUrlRule, editSummary, tvTest, tvCancel);
        }
        // The full resource name, such as package:id/tv_test, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
