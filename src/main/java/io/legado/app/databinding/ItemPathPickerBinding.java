/*
 * Binds item_path_picker, a LinearLayout root with a single TextView tv_name; inflate creates the
 * views and bind resolves tv_name or throws, so the field is never null in a returned binding.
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

public final class ItemPathPickerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvName;

    private ItemPathPickerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPathPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPathPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; the view joins the parent through addView
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_path_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPathPickerBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView; if tv_name is not found, the NullPointerException
        // names it directly.
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) { throw new NullPointerException("Missing required view with ID: tv_name"); }
        return new ItemPathPickerBinding((android.widget.LinearLayout) rootView, tvName);
    }
}
