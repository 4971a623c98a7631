/*
 * Wraps the fragment_other_config layout: a LinearLayout root and a single TextView with id
 * tv_book_folder. Inflation goes through the three-argument inflate to bind. bind requires that
 * child and throws a NullPointerException with the id's resource name if it is absent.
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

public final class FragmentOtherConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBookFolder;

    /**
     * Private, so instances come only from bind, which has already checked that the view is
     * present.
     */
    private FragmentOtherConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvBookFolder
    ) {
        this.rootView = rootView;
        this.tvBookFolder = tvBookFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_other_config, parent, false);
        // With attachToParent true a null parent fails here; the view is inflated unattached first
        // so the parent's layout parameters apply either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_book_folder;
            TextView tvBookFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvBookFolder == null) {
                break missingId;
            }
            return new FragmentOtherConfigBinding((LinearLayout) rootView, tvBookFolder);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
