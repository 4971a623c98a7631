/*
 * Binds include_search_hot, a LinearLayout root with the rv_hot_key RecyclerView. inflate reads
 * the layout, attaches it to parent only on request, and calls bind. bind finds rv_hot_key and
 * returns the binding, or throws a NullPointerException naming that id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class IncludeSearchHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvHotKey;

    /**
     * Public constructor that stores the views as given without checking them.
     */
    public IncludeSearchHotBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotKey) {
        this.rootView = rootView;
        this.rvHotKey = rvHotKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSearchHotBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach false keeps inflation from adding the view; the explicit addView below does it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.include_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSearchHotBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, leaving id set for the message.
        missingId:
        {
            id = R.id.rv_hot_key;
            RecyclerView rvHotKey = ViewBindings.findChildViewById(rootView, id);
            if (rvHotKey == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new IncludeSearchHotBinding((LinearLayout) rootView, rvHotKey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
