/*
 * Holds the single catalog text view of item_classify_catalog, whose root is a FrameLayout. Both
 * inflate overloads end in bind, which looks up tv_catalog and either returns a holder or throws a
 * NullPointerException naming that ID. The constructor is public, so a holder can also be built
 * directly from views the caller already has.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemClassifyCatalogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCatalog;

    public ItemClassifyCatalogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCatalog) {
        this.rootView = rootView;
        this.tvCatalog = tvCatalog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassifyCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassifyCatalogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attachment returns the FrameLayout root itself, which bind searches
        // and casts.
        View root = inflater.inflate(R.layout.item_classify_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassifyCatalogBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup the labeled block has one exit, but it keeps the same error path as
        // the larger holders.
        missingId:
        {
            id = R.id.tv_catalog;
            TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalog == null) {
                break missingId;
            }

            // The cast requires item_classify_catalog's root to be a FrameLayout.
            return new ItemClassifyCatalogBinding((FrameLayout) rootView, tvCatalog);
        }
        // Reached only when tv_catalog was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
