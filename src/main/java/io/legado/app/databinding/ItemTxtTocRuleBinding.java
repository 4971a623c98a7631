/*
 * Wraps item_txt_toc_rule: a root LinearLayout holding the CheckBox cb_name, the SwitchCompat
 * swt_enabled and the ImageView iv_menu_more. The inflate overloads build the tree and delegate to
 * bind, which is the only path to the private constructor.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemTxtTocRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox cbName;
    @NonNull
    public final SwitchCompat swtEnabled;
    @NonNull
    public final ImageView ivMenuMore;

    private ItemTxtTocRuleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbName, @NonNull SwitchCompat swtEnabled, @NonNull ImageView ivMenuMore) {
        this.rootView = rootView;
        this.cbName = cbName;
        this.swtEnabled = swtEnabled;
        this.ivMenuMore = ivMenuMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent gives the root matching layout params, and attaching is done by the
        // addView below only when asked; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_txt_toc_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTxtTocRuleBinding bind(@NonNull View rootView) {
        int id;
        // Views are found in the order cb_name, swt_enabled, iv_menu_more. The first one missing
        // ends the block with id still naming it, and the resource name of that id is put in the
        // thrown NullPointerException.
        missingId: {
            id = R.id.cb_name;
            CheckBox view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.swt_enabled;
            SwitchCompat view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.iv_menu_more;
            ImageView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The three views have distinct types, so passing them out of order to the constructor
            // would not compile. The LinearLayout cast fails with ClassCastException for any other
            // root type.
            return new ItemTxtTocRuleBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
