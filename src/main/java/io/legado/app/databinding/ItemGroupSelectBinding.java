/*
 * Holds typed references into the item_group_select layout: a LinearLayout root and its cb_group
 * CheckBox. Both inflate overloads end in bind, which finds the checkbox and builds the binding or
 * throws if it is absent, so every returned instance carries a non-null checkbox.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemGroupSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbGroup;

    private ItemGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGroup) {
        this.rootView = rootView;
        this.cbGroup = cbGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the inflater build layout
        // params for that parent while leaving attachment to the next step; attachToParent true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_group_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump out with id still naming the view that was
        // missing.
        missingId: {
            id = R.id.cb_group;
            CheckBox view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            return new ItemGroupSelectBinding((LinearLayout) rootView, view0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
