/*
 * Binds an item made of a LinearLayout root, an ImageView icon and a TextView title. It has no
 * inflate, so callers bind a view they already have.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemBookErrorReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ItemBookErrorReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookErrorReportBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block: if icon is missing, id stays R.id.icon; if
        // only title is missing, id is R.id.title.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemBookErrorReportBinding((LinearLayout) rootView, icon, title);
            }
        }
        // Any failed lookup ends here, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
