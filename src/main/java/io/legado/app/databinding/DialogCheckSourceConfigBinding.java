package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogCheckSourceConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkSearch;

    @NonNull
    public final CheckBox checkDiscovery;

    @NonNull
    public final CheckBox checkBase;

    @NonNull
    public final CheckBox checkDependent;

    public DialogCheckSourceConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox checkSearch,
            @NonNull CheckBox checkDiscovery,
            @NonNull CheckBox checkBase,
            @NonNull CheckBox checkDependent
    ) {
        this.rootView = rootView;
        this.checkSearch = checkSearch;
        this.checkDiscovery = checkDiscovery;
        this.checkBase = checkBase;
        this.checkDependent = checkDependent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckSourceConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_check_source_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckSourceConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.check_search;
            CheckBox checkSearch = ViewBindings.findChildViewById(rootView, id);
            if (checkSearch == null) {
                break missingId;
            }

            id = R.id.check_discovery;
            CheckBox checkDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (checkDiscovery == null) {
                break missingId;
            }

            id = R.id.check_base;
            CheckBox checkBase = ViewBindings.findChildViewById(rootView, id);
            if (checkBase == null) {
                break missingId;
            }

            id = R.id.check_dependent;
            CheckBox checkDependent = ViewBindings.findChildViewById(rootView, id);
            if (checkDependent == null) {
                break missingId;
            }

            return new DialogCheckSourceConfigBinding((LinearLayout) rootView, checkSearch, checkDiscovery, checkBase, checkDependent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
