/*
 * Holds the single check box of the item_dict_rule row, under a LinearLayout root. The inflate
 * overloads end in bind, which looks up cb_name and returns a holder or throws a
 * NullPointerException naming the missing ID. Because the constructor is private, a holder
 * obtained from this class always has cbName set.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import io.legado.app.R;

public final class ItemDictRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbName;

    private ItemDictRuleBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox cbName
    ) {
        this.rootView = rootView;
        this.cbName = cbName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDictRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDictRuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the returned view the layout root, so addView below and bind
        // both act on it.
        View root = inflater.inflate(R.layout.item_dict_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDictRuleBinding bind(@NonNull View rootView) {
        int id;
        // One lookup, one possible break; the break leaves id at cb_name for the error message.
        missingId:
        {
            id = R.id.cb_name;
            CheckBox cbName = ViewBindings.findChildViewById(rootView, id);
            if (cbName == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new ItemDictRuleBinding((LinearLayout) rootView, cbName);
        }
        // getResourceName yields the full resource name of cb_name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
