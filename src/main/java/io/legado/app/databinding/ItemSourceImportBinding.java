/*
 * Wraps the item_source_import layout by holding its root LinearLayout, the CheckBox cb_source and
 * the TextView tv_open, so callers can reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. Bind looks up both children and constructs
 * the binding. Call bind alone on a view that is already inflated.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemSourceImportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSource;

    @NonNull
    public final TextView tvOpen;

    public ItemSourceImportBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSource,
            @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.cbSource = cbSource;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSourceImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSourceImportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attachToParent false so the inflater can give the root layout
        // params from that parent, while attaching is left to the explicit addView below; a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_source_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSourceImportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first child not found, and id still holds that child's
        // resource id, so the exception names it: if cb_source is found but tv_open is not, the
        // message carries tv_open's resource name.
        missingId:
        {
            id = R.id.cb_source;
            CheckBox cbSource = ViewBindings.findChildViewById(rootView, id);
            if (cbSource == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws ClassCastException
            // instead of returning a binding.
            return new ItemSourceImportBinding((LinearLayout) rootView, cbSource, tvOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
