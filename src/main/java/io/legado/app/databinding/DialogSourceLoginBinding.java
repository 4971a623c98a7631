/*
 * Binds the dialog_source_login layout: a nested LinearLayout container and a tv_ok TextView
 * inside a LinearLayout root. inflate builds the tree and calls bind. The private constructor
 * leaves bind as the only way to create an instance, and bind throws, naming the first of the two
 * ids it cannot find.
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

import io.legado.app.R;

public final class DialogSourceLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested container distinct from rootView. bind finds it by the id ll_rows among the root's
     * descendants.
     */
    @NonNull
    public final LinearLayout llRows;

    @NonNull
    public final TextView tvOk;

    private DialogSourceLoginBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llRows,
            @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.llRows = llRows;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSourceLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSourceLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching. parent must be non-null when attachToParent is true, because
        // addView is called on it below.
        View root = inflater.inflate(R.layout.dialog_source_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSourceLoginBinding bind(@NonNull View rootView) {
        int id;
        // ll_rows is checked before tv_ok. A missing ll_rows breaks out with id equal to
        // R.id.ll_rows, and tv_ok is then never searched.
        missingId:
        {
            id = R.id.ll_rows;
            LinearLayout llRows = ViewBindings.findChildViewById(rootView, id);
            if (llRows == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            return new DialogSourceLoginBinding((LinearLayout) rootView, llRows, tvOk);
        }
        // Resolves the recorded id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
