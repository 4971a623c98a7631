/*
 * Binds the fragment_rss_articles layout, exposing its LinearLayout root and one RecyclerView.
 * inflate reads the layout, attaches it to the parent only on request, and passes the root to
 * bind. bind finds the recycler_view child and builds the binding, or throws a
 * NullPointerException naming the id when it is missing.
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

public final class FragmentRssArticlesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the only way in, so recyclerView has been found before an instance exists.
     */
    private FragmentRssArticlesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRssArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRssArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rss_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRssArticlesBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error,
        // with id still set to the missing view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a LinearLayout.
            return new FragmentRssArticlesBinding((LinearLayout) rootView, view0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
