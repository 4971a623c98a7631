/*
 * Binds the activity_rule_sub layout, whose LinearLayout root holds a TitleBar, an add TextView
 * and a RecyclerView, exposed as final typed fields. Callers inflate through either overload or
 * pass an existing view to bind. bind verifies the three children in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws with the resource name of the first
 * missing ID.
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
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.R;

public final class ActivityRuleSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters come in the order add view, list, title bar, unlike the field declarations;
     * bind passes them in this order.
     */
    private ActivityRuleSubBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAdd,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRuleSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRuleSubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is passed the parent only for layout parameters. A true attachToParent
        // requires a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_rule_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRuleSubBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the ID of the view that could not be found, and control then
        // falls through to the error code below.
        missingId:
        {
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            return new ActivityRuleSubBinding((LinearLayout) rootView, tvAdd, recyclerView, titleBarView);
        }
        // The lookup order of add view, list, title bar decides which ID is reported when more
        // than one is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
