/*
 * Wraps the item_theme_config layout: a root LinearLayout holding the TextViews tv_name and
 * iv_share. The constructor is private, so instances come only from bind. The two inflate
 * overloads call bind once the view tree exists.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.legado.app.R;

public final class ItemThemeConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView ivShare;

    private ItemThemeConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvName,
            @NonNull TextView ivShare
    ) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent lets the root take layout params from it, while attaching waits for
        // the addView below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_theme_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeConfigBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_name first, then iv_share. The first one missing exits the block with id
        // set to it, and its resource name becomes the NullPointerException message.
        missingId:
        {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_share;
            TextView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            return new ItemThemeConfigBinding((LinearLayout) rootView, tvName, ivShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
