/*
 * Binds the dialog_file_picker layout: a LinearLayout root with a path RecyclerView, a main
 * RecyclerView and an OK text view, all named by fully qualified type. inflate returns through
 * bind, which checks each child in turn and throws on the first one missing. The messages carry
 * fixed short ids such as rv_path rather than names looked up from resources. So no Resources
 * access happens on the failure path.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class DialogFilePickerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPath;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvOk;

    private DialogFilePickerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvPath, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvOk) {
        this.rootView = rootView;
        this.rvPath = rvPath;
        this.recyclerView = recyclerView;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilePickerBinding bind(@NonNull View rootView) {
        // Each lookup is checked at once, so if rv_path is absent the other two views are never
        // searched for.
        androidx.recyclerview.widget.RecyclerView rvPath = ViewBindings.findChildViewById(rootView, R.id.rv_path);
        if (rvPath == null) { throw new NullPointerException("Missing required view with ID: rv_path"); }
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) { throw new NullPointerException("Missing required view with ID: recycler_view"); }
        android.widget.TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
        // The literal message gives the bare name tv_ok rather than a package-qualified resource
        // name.
        if (tvOk == null) { throw new NullPointerException("Missing required view with ID: tv_ok"); }
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new DialogFilePickerBinding((android.widget.LinearLayout) rootView, rvPath, recyclerView, tvOk);
    }
}
