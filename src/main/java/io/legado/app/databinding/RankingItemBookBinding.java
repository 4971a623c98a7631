/*
 * Maps the ranking_item_book layout onto five typed fields under a LinearLayout root: an index
 * TextView, a CoverImageView, and name, subTitle and info TextViews. inflate creates the views and
 * hands the root to bind. bind finds each child by id in declaration order and constructs the
 * binding only after all five are present; any gap ends in an exception naming the missing id.
 * getRoot returns the LinearLayout that bind received.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;

public final class RankingItemBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields take the camel-case form of their ids, so subTitle comes from sub_title, while index,
     * cover, name and info share their id names directly.
     */
    @NonNull
    public final TextView index;

    @NonNull
    public final CoverImageView cover;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView info;

    public RankingItemBookBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView index,
            @NonNull CoverImageView cover,
            @NonNull TextView name,
            @NonNull TextView subTitle,
            @NonNull TextView info
    ) {
        this.rootView = rootView;
        this.index = index;
        this.cover = cover;
        this.name = name;
        this.subTitle = subTitle;
        this.info = info;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingItemBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.ranking_item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingItemBookBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step stores the id before searching, so a failure at any step leaves id
            // pointing at that view. With cover missing, only index has been found, and the
            // message names R.id.cover.
            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.cover;
            CoverImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast expects the layout root
            // to be a LinearLayout.
            return new RankingItemBookBinding((LinearLayout) rootView, index, cover, name, subTitle, info);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
