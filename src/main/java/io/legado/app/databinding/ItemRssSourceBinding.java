/*
 * Binds item_rss_source, a LinearLayout root with a CheckBox cb_source, an ImageView iv_menu_more
 * and a TextView tv_name. inflate builds the tree and bind resolves iv_menu_more, tv_name and
 * cb_source in that order, then builds the binding or throws with the name of the missing ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.CheckBox;
import io.legado.app.R;

public final class ItemRssSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSource;

    @NonNull
    public final ImageView ivMenuMore;

    @NonNull
    public final TextView tvName;

    /**
     * Argument order is root, ivMenuMore, tvName, cbSource, which differs from the field order;
     * callers of this public constructor must pass the checkbox last.
     */
    public ItemRssSourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuMore,
            @NonNull TextView tvName,
            @NonNull CheckBox cbSource
    ) {
        this.rootView = rootView;
        this.cbSource = cbSource;
        this.ivMenuMore = ivMenuMore;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRssSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRssSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true requires a non-null parent; the parent is also given to the inflater
        // so the root gets matching layout params.
        View root = inflater.inflate(R.layout.item_rss_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRssSourceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow constructor order rather than field order; if both tv_name and cb_source
        // are missing, tv_name is reported since its check comes first.
        missingId:
        {
            id = R.id.iv_menu_more;
            ImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.cb_source;
            CheckBox cbSourceView = ViewBindings.findChildViewById(rootView, id);
            if (cbSourceView == null) {
                break missingId;
            }
            return new ItemRssSourceBinding((LinearLayout) rootView, ivMenuMore, tvName, cbSourceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
