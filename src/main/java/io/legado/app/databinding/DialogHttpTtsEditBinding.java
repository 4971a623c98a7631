/*
 * Binds the dialog_http_tts_edit layout, a LinearLayout root with one name field. The inflate
 * overloads pass the root to bind. bind fetches that field and wraps the root and field in a
 * binding through the private constructor.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

public final class DialogHttpTtsEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    private DialogHttpTtsEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etName) {
        this.rootView = rootView;
        this.etName = etName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params. When attachToParent is true, addView needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_http_tts_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHttpTtsEditBinding bind(@NonNull View rootView) {
        // findViewById returns null for an absent id and nothing checks the result here, so etName
        // is stored as null in that case.
        EditText etName = rootView.findViewById(R.id.et_name);
        return new DialogHttpTtsEditBinding((LinearLayout) rootView, etName);
    }
}
