/*
 * Binds the dialog_content_edit layout, a LinearLayout root with a toolbar and a themed edit text.
 * The inflate overloads pass the new root to bind. bind fetches both children with plain
 * findViewById and builds the binding straight away.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import io.legado.app.lib.theme.view.ThemeEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

public final class DialogContentEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ThemeEditText editText;

    private DialogContentEditBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ThemeEditText editText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editText = editText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_content_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentEditBinding bind(@NonNull View rootView) {
        // No check follows these lookups, so an id absent from the layout leaves the matching
        // field null. The checked bind methods, such as DialogCustomGroupBinding.bind, throw in
        // that case instead.
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ThemeEditText editText = rootView.findViewById(R.id.edit_text);
        return new DialogContentEditBinding((LinearLayout) rootView, toolbar, editText);
    }
}
