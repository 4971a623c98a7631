/*
 * Binds the dialog_review layout: two TextViews and an ImageView found by id under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind either returns a complete binding or
 * throws a NullPointerException naming the first absent view, so it never returns a binding with a
 * missing child.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvLess;

    @NonNull
    public final ImageView ivClose;

    public DialogReviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvMore,
            @NonNull TextView tvLess,
            @NonNull ImageView ivClose
    ) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvLess = tvLess;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so no LayoutParams are created for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching and attaches manually below. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tv_more, tv_less, iv_close, and a missing view breaks to the
        // throw. Example: with tv_less absent, id holds R.id.tv_less at the break and iv_close is
        // never searched.
        missingId:
        {
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_less;
            TextView tvLess = ViewBindings.findChildViewById(rootView, id);
            if (tvLess == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all three children were found.
            return new DialogReviewBinding((LinearLayout) rootView, tvMore, tvLess, ivClose);
        }
        // Turns the recorded id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
