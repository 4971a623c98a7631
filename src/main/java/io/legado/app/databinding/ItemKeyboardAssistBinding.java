/*
 * Binds item_keyboard_assist, whose whole layout is one TextView, so the binding holds just that
 * root and has no child views to look up.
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

public final class ItemKeyboardAssistBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemKeyboardAssistBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKeyboardAssistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyboardAssistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is added there after inflation.
        View root = inflater.inflate(R.layout.item_keyboard_assist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeyboardAssistBinding bind(@NonNull View rootView) {
        // No lookups are made; the only check is the cast, which fails with ClassCastException if
        // the given view is not a TextView.
        return new ItemKeyboardAssistBinding((TextView) rootView);
    }
}
