/*
 * Inflates or binds dialog_url_option_edit, a LinearLayout root holding a web-view check box,
 * eight EditText fields and an OK text view, and stores each as a public field. inflate creates
 * the tree and passes it to bind, which fetches every child by id and hands them all to the
 * private constructor in one step. No lookup here raises an error of its own: whatever
 * findViewById returns is stored as is.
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
import io.legado.app.R;

public final class DialogUrlOptionEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbUseWebView;

    @NonNull
    public final EditText etMethod;

    @NonNull
    public final EditText etCharset;

    @NonNull
    public final EditText etHeaders;

    @NonNull
    public final EditText etBody;

    @NonNull
    public final EditText etRetry;

    @NonNull
    public final EditText etType;

    @NonNull
    public final EditText etWebJs;

    @NonNull
    public final EditText etJs;

    @NonNull
    public final TextView tvOk;

    private DialogUrlOptionEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUseWebView, @NonNull EditText etMethod, @NonNull EditText etCharset, @NonNull EditText etHeaders, @NonNull EditText etBody, @NonNull EditText etRetry, @NonNull EditText etType, @NonNull EditText etWebJs, @NonNull EditText etJs, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.cbUseWebView = cbUseWebView;
        this.etMethod = etMethod;
        this.etCharset = etCharset;
        this.etHeaders = etHeaders;
        this.etBody = etBody;
        this.etRetry = etRetry;
        this.etType = etType;
        this.etWebJs = etWebJs;
        this.etJs = etJs;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout params. The addView below
        // attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_url_option_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUrlOptionEditBinding bind(@NonNull View rootView) {
        // Each call uses View.findViewById, which searches the root and all its descendants and
        // returns null when the id is absent. No check follows, so an absent view gives a null
        // field instead of an exception.
        CheckBox cbUseWebView = rootView.findViewById(R.id.cb_use_web_view);
        EditText etMethod = rootView.findViewById(R.id.et_method);
        EditText etCharset = rootView.findViewById(R.id.et_charset);
        EditText etHeaders = rootView.findViewById(R.id.et_headers);
        EditText etBody = rootView.findViewById(R.id.et_body);
        EditText etRetry = rootView.findViewById(R.id.et_retry);
        EditText etType = rootView.findViewById(R.id.et_type);
        EditText etWebJs = rootView.findViewById(R.id.et_web_js);
        EditText etJs = rootView.findViewById(R.id.et_js);
        TextView tvOk = rootView.findViewById(R.id.tv_ok);
        // The argument order must match the constructor's parameter order, since eight of the ten
        // children share the EditText type and a swap would still compile.
        return new DialogUrlOptionEditBinding((LinearLayout) rootView, cbUseWebView, etMethod, etCharset, etHeaders, etBody, etRetry, etType, etWebJs, etJs, tvOk);
    }
}
