/*
 * Binds the title container, name text and flexbox of the item_find_book row, under a LinearLayout
 * root, so callers fill the row through typed fields. Only the three-argument inflate exists; it
 * inflates without attaching, adds the root to parent when asked, and calls bind. bind looks up
 * ll_title, tv_name and flexbox in that order and throws at the first one missing, so a returned
 * holder carries all three.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.legado.app.R;

public final class ItemFindBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final FlexboxLayout flexbox;

    private ItemFindBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
                                @NonNull TextView tvName, @NonNull FlexboxLayout flexbox) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.tvName = tvName;
        this.flexbox = flexbox;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root matching layout params while
        // returning the root itself for bind.
        View root = inflater.inflate(R.layout.item_find_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindBookBinding bind(@NonNull View rootView) {
        int id;
        // On a break id holds the failed lookup; with ll_title present but tv_name and flexbox
        // absent, the message names tv_name.
        missingId: {
            id = R.id.ll_title;
            // llTitle and the root are both LinearLayouts, but this is a separate view found by ID
            // beneath the root.
            LinearLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.flexbox;
            // The view under flexbox must be a FlexboxLayout, matching the declared field type.
            FlexboxLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // view0, view1 and view2 map in order to llTitle, tvName and flexbox.
            return new ItemFindBookBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
