/*
 * Binds the activity_dict_rule layout, whose LinearLayout root holds a title bar, an export text
 * view and a RecyclerView. Callers reach it through either inflate overload or through bind on an
 * existing root. Every path checks the three child views and throws before an instance exists if
 * one is missing.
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

public final class ActivityDictRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityDictRuleBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvExport,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar
    ) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvExport = tvExport;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDictRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes are not turned into
        // layout params and the root stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDictRuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_dict_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDictRuleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_export;
            TextView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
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
            // The cast assumes the layout's root is a LinearLayout. A root of another type throws
            // ClassCastException here, after all three lookups have succeeded.
            return new ActivityDictRuleBinding((LinearLayout) rootView, tvExport, recyclerView, titleBarView);
        }
        // getResourceName gives the full package:id/name form. For example, a missing recycler
        // view gives a message that ends in ":id/recycler_view" after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
