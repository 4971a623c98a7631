/*
 * Binds item_other_book, a LinearLayout root holding two TextViews, tv_name and tv_author. Both
 * inflate overloads end in bind, which resolves the two children and returns the binding, so a
 * returned instance has both fields non-null.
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

public final class ItemOtherBookBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvAuthor;

    private ItemOtherBookBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvAuthor) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the parent is also passed to the
        // inflater so the root gets layout params for it.
        View root = inflater.inflate(R.layout.item_other_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherBookBinding bind(@NonNull View rootView) {
        // Checks run in order and throw at once with the ID spelled out in the message; a layout
        // lacking both views reports tv_name.
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) { throw new NullPointerException("Missing required view with ID: tv_name"); }
        android.widget.TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_author);
        if (tvAuthor == null) { throw new NullPointerException("Missing required view with ID: tv_author"); }
        // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
        return new ItemOtherBookBinding((android.widget.LinearLayout) rootView, tvName, tvAuthor);
    }
}
