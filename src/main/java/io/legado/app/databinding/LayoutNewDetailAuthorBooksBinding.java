/*
 * Bind looks up title_view and recycler_view under the given root and returns the binding, or
 * throws a NullPointerException naming the first id it could not find. The class offers only bind,
 * so the caller supplies a view tree that is already inflated.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/** The novel detail's list of the author's other books, under its title. */
public final class LayoutNewDetailAuthorBooksBinding implements ViewBinding {
    /**
     * The root is public here, so callers can read it directly as well as through getRoot, and
     * both give the same object.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutNewDetailAuthorBooksBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
                                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewDetailAuthorBooksBinding bind(@NonNull View rootView) {
        int id;
        // Id is set before each lookup, so when recycler_view is absent after title_view was
        // found, the break leaves id at recycler_view and the message below names it.
        missingId: {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casting assumes the bound root is a LinearLayout; any other type throws
            // ClassCastException.
            return new LayoutNewDetailAuthorBooksBinding((LinearLayout) rootView, titleView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
