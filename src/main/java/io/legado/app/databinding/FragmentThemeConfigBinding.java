/*
 * Holds the fragment_theme_config views: the LinearLayout root and the tv_theme_list TextView.
 * inflate reads the layout without attaching, adds it to parent only when attachToParent is true,
 * then calls bind. bind requires the TextView and otherwise throws a NullPointerException carrying
 * the id's resource name.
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

public final class FragmentThemeConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvThemeList;

    /**
     * Private constructor; bind is the only way to build an instance, and only after its lookup
     * succeeds.
     */
    private FragmentThemeConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvThemeList
    ) {
        this.rootView = rootView;
        this.tvThemeList = tvThemeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemeConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_theme_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeConfigBinding bind(@NonNull View rootView) {
        int id;
        // break missingId is the failure path: it skips the return and reaches the exception with
        // id set to the view not found.
        missingId:
        {
            id = R.id.tv_theme_list;
            TextView tvThemeList = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeList == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new FragmentThemeConfigBinding((LinearLayout) rootView, tvThemeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
