/*
 * Binds item_1line_text, whose root view is itself the TextView, so there are no children to look
 * up. inflate reads the layout and passes its root to bind, which only casts it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class Item1lineTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    public Item1lineTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists; callers must pass a parent, which may be null unless
     * attachToParent is true.
     */
    @NonNull
    public static Item1lineTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_1line_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item1lineTextBinding bind(@NonNull View rootView) {
        // There is no null check or lookup: a non-TextView root throws ClassCastException, and
        // rootView and textView end up as the same object.
        TextView textView = (TextView) rootView;
        return new Item1lineTextBinding(textView, textView);
    }
}
