/*
 * Binds the dialog_bookmark layout: a LinearLayout root with two EditTexts and two TextViews.
 * inflate creates the layout and passes its root to bind. bind checks each child in declaration
 * order and stops at the first one missing, throwing a NullPointerException that carries the
 * resource name of that id. If all four are present, it wraps the cast root and the views in a new
 * binding.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two EditText fields come first in both lookup order and constructor order, ahead of the
     * cancel and ok texts.
     */
    @NonNull
    public final EditText editBookText;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Public and stores whatever it is given. The non-null guarantee holds only for instances
     * produced by bind.
     */
    public DialogBookmarkBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText editBookText,
            @NonNull EditText editContent,
            @NonNull TextView tvCancel,
            @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.editBookText = editBookText;
        this.editContent = editContent;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookmarkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is not attached during inflation, so the inflated LinearLayout itself is what
        // bind receives. It is attached manually afterwards when requested, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookmarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step sets id before looking up the view, so a missing edit_content, for
            // example, leaves id at R.id.edit_content when the block is exited.
            id = R.id.edit_book_text;
            EditText editBookText = ViewBindings.findChildViewById(rootView, id);
            if (editBookText == null) {
                break missingId;
            }

            id = R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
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

            return new DialogBookmarkBinding((LinearLayout) rootView, editBookText, editContent, tvCancel, tvOk);
        }
        // Reached only through a break out of the labelled block. The local variable missingId
        // does not conflict with the label of the same name, because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
