/*
 * Wraps item_toc_regex, whose root LinearLayout holds a RadioButton, a SwitchCompat and two
 * ImageViews. Instances exist only through bind, called directly or via inflate. The private
 * constructor receives the four views in the order bind finds them.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemTocRegexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton rbRegexName;
    @NonNull
    public final SwitchCompat swtEnabled;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivDelete;

    private ItemTocRegexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbRegexName, @NonNull SwitchCompat swtEnabled, @NonNull ImageView ivEdit, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.rbRegexName = rbRegexName;
        this.swtEnabled = swtEnabled;
        this.ivEdit = ivEdit;
        this.ivDelete = ivDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root without attaching it; attaching is the
        // separate addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_toc_regex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTocRegexBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first absent view. If
        // swt_enabled is missing, rb_regex_name has already passed, the error names swt_enabled,
        // and iv_edit and iv_delete are never searched.
        missingId: {
            id = R.id.rb_regex_name;
            RadioButton view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.swt_enabled;
            SwitchCompat view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.iv_edit;
            ImageView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // view0 to view3 map by position onto rbRegexName, swtEnabled, ivEdit and ivDelete.
            // The two ImageViews share a type, so swapping them here would still compile but put
            // each view in the other's field.
            return new ItemTocRegexBinding((LinearLayout) rootView, view0, view1, view2, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
