/*
 * Binds the novel_classify_fragment layout, a LinearLayout root holding two RecyclerViews with ids
 * recycler_view_catalog and recycler_view_tag. inflate builds the view tree and passes it to bind.
 * bind resolves both children in that order and only then constructs the binding, so callers
 * receive either a fully populated object or an exception. getRoot hands back the same root view
 * that bind received.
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

public final class NovelClassifyFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewCatalog;

    @NonNull
    public final RecyclerView recyclerViewTag;

    public NovelClassifyFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewCatalog,
            @NonNull RecyclerView recyclerViewTag
    ) {
        this.rootView = rootView;
        this.recyclerViewCatalog = recyclerViewCatalog;
        this.recyclerViewTag = recyclerViewTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelClassifyFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.novel_classify_fragment, parent, false);
        // parent is dereferenced only when attachToParent is true; the one-argument inflate passes
        // null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelClassifyFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view_catalog;
            RecyclerView recyclerViewCatalog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCatalog == null) {
                break missingId;
            }

            id = R.id.recycler_view_tag;
            RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTag == null) {
                break missingId;
            }

            return new NovelClassifyFragmentBinding((LinearLayout) rootView, recyclerViewCatalog, recyclerViewTag);
        }
        // Reached only after a break, when id still holds the lookup that failed. For example, if
        // recycler_view_tag is absent, the message ends with the resource name of
        // R.id.recycler_view_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
