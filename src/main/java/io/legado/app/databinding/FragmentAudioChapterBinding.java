/*
 * Inflates or binds fragment_audio_chapter, a LinearLayout root with a sort label, a sort icon and
 * a fast-scroll list, and keeps them as fields. Both inflate overloads lead to bind, which finds
 * tv_sort, img_catalog_sort and recycler_view in that order and throws a NullPointerException
 * naming the first one absent. The public constructor lets callers build a binding from views they
 * already hold, skipping the lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentAudioChapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final ImageView imgCatalogSort;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    public FragmentAudioChapterBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvSort,
            @NonNull ImageView imgCatalogSort,
            @NonNull FastScrollRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.tvSort = tvSort;
        this.imgCatalogSort = imgCatalogSort;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioChapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies only layout params. The view is attached by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_audio_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioChapterBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the constructor and leaves id set to the view
        // that could not be found.
        missingId:
        {
            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.img_catalog_sort;
            ImageView imgCatalogSort = ViewBindings.findChildViewById(rootView, id);
            if (imgCatalogSort == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentAudioChapterBinding((LinearLayout) rootView, tvSort, imgCatalogSort, recyclerView);
        }
        // For example, if the icon is missing, id is R.id.img_catalog_sort and the message ends
        // with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
