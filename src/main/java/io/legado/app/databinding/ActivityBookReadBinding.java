/*
 * Binds the reading layout, a FrameLayout root holding the page view and the reading menu, to
 * typed fields. inflate inflates the layout and calls bind, which requires both children and
 * throws a NullPointerException naming the first absent one.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.page.ReadView;

public final class ActivityBookReadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ReadView readView;
    @NonNull
    public final ReadMenu readMenu;

    private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull ReadView readView,
                                    @NonNull ReadMenu readMenu) {
        this.rootView = rootView;
        this.readView = readView;
        this.readMenu = readMenu;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_book_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookReadBinding bind(@NonNull View rootView) {
        // Nested checks stand in for a labeled block. id moves to read_menu only after read_view
        // is found, so the shared throw below reports whichever lookup failed.
        int id = R.id.read_view;
        ReadView readView = ViewBindings.findChildViewById(rootView, id);
        if (readView != null) {
            id = R.id.read_menu;
            ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
            if (readMenu != null) {
                // The root is cast to FrameLayout, so the layout's root must be one or a
                // ClassCastException follows.
                return new ActivityBookReadBinding((FrameLayout) rootView, readView, readMenu);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
