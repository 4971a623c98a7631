/*
 * Binds the popup_action_menu layout, a LinearLayout root with two RecyclerViews, recycler_view
 * and recycler_view_more, and an ImageView, iv_menu_more. The constructor is private, so the only
 * way to get an instance is through bind, called directly or via either inflate overload. That
 * guarantees all three views were found before the object exists. bind searches for them in that
 * order and reports the first missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class PopupActionMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewMore;

    @NonNull
    public final ImageView ivMenuMore;

    /**
     * Private, so the non-null contract on the fields cannot be bypassed by passing views in
     * directly; every instance comes from bind's checked lookups.
     */
    private PopupActionMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewMore,
            @NonNull ImageView ivMenuMore
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerViewMore = recyclerViewMore;
        this.ivMenuMore = ivMenuMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupActionMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attaching here keeps root as the LinearLayout from the layout; bind's cast would
        // fail if it were given the parent instead.
        View root = inflater.inflate(R.layout.popup_action_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupActionMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recycler_view_more;
            RecyclerView recyclerViewMore = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMore == null) {
                break missingId;
            }
            id = R.id.iv_menu_more;
            ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuMore == null) {
                break missingId;
            }
            return new PopupActionMenuBinding((LinearLayout) rootView, recyclerView, recyclerViewMore, ivMenuMore);
        }
        // id holds whichever of the three lookups failed. For instance, a layout lacking only
        // iv_menu_more passes the first two checks and reports R.id.iv_menu_more by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
