/*
 * Binds the activity_search_content layout, whose LinearLayout root holds a SearchView, a
 * RecyclerView, a bottom ImageView and a stop TextView, exposed as final fields. Inflation passes
 * the inflated root to bind. bind resolves the four children in order and throws with the resource
 * name of the first one missing. The constructor is public, so a binding can also be assembled
 * from existing views without going through any lookup.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class ActivitySearchContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivSearchContentBottom;

    @NonNull
    public final TextView tvStop;

    /**
     * Because this constructor is public and performs no checks, callers who use it directly are
     * responsible for passing non-null views of the correct kind.
     */
    public ActivitySearchContentBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull ImageView ivSearchContentBottom, @NonNull TextView tvStop) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.ivSearchContentBottom = ivSearchContentBottom;
        this.tvStop = tvStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. When attachToParent is true, the root is
        // added by hand, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_search_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchContentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves the ID of the missing view available to
        // the error code after the block.
        missingId:
        {
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_search_content_bottom;
            ImageView ivSearchContentBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchContentBottom == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            // The argument order here matches the constructor's parameters: search view, list,
            // bottom image, stop text.
            return new ActivitySearchContentBinding((LinearLayout) rootView, searchView, recyclerView, ivSearchContentBottom, tvStop);
        }
        // getResourceName expands the int ID into its package-qualified name. For example, a
        // missing stop view gives a message ending in id/tv_stop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
