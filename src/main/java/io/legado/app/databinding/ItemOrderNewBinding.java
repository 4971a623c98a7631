/*
 * Exposes the views of the item_order_new layout as typed fields: five TextViews (type_tv,
 * order_id, create_time, price, valid_time) and a nested LinearLayout id_upload_error_layout under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which finds each child in a
 * fixed order and either returns a fully populated binding or throws naming the first missing ID.
 * Callers then use the fields directly; the binding keeps no other state.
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

import io.legado.app.R;

public final class ItemOrderNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeTV;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView validTime;

    @NonNull
    public final LinearLayout idUploadErrorLayout;

    /**
     * Public, so callers holding the views can build a binding without bind's checks; arguments
     * follow the field order, with the root first.
     */
    public ItemOrderNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView typeTV,
            @NonNull TextView orderId,
            @NonNull TextView createTime,
            @NonNull TextView price,
            @NonNull TextView validTime,
            @NonNull LinearLayout idUploadErrorLayout
    ) {
        this.rootView = rootView;
        this.typeTV = typeTV;
        this.orderId = orderId;
        this.createTime = createTime;
        this.price = price;
        this.validTime = validTime;
        this.idUploadErrorLayout = idUploadErrorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params for
        // that parent without adding it; attachToParent true then adds it and requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.item_order_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; for example, if price is absent,
        // id was last set to R.id.price, the break skips the remaining lookups, and the exception
        // message carries that resource's name.
        missingId:
        {
            id = R.id.type_tv;
            TextView typeTV = ViewBindings.findChildViewById(rootView, id);
            if (typeTV == null) {
                break missingId;
            }

            id = R.id.order_id;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.valid_time;
            TextView validTime = ViewBindings.findChildViewById(rootView, id);
            if (validTime == null) {
                break missingId;
            }

            id = R.id.id_upload_error_layout;
            LinearLayout idUploadErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (idUploadErrorLayout == null) {
                break missingId;
            }

            return new ItemOrderNewBinding((LinearLayout) rootView, typeTV, orderId, createTime, price, validTime, idUploadErrorLayout);
        }
        // getResourceName turns the int ID into its package:type/entry name so the message says
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
