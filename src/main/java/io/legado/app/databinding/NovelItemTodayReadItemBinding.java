/*
 * Resolves the four children of the novel_item_today_read_item layout under a LinearLayout root: a
 * CoverImageView and three TextViews with ids tv_name, tv_score and tv_score_label. Control flows
 * from inflate, which creates the tree, into bind, which looks each child up by id in a fixed
 * order. bind builds the binding only when all four are found. The object keeps no other state,
 * and getRoot returns the root passed to bind.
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

public final class NovelItemTodayReadItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoverImageView imgCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreLabel;

    public NovelItemTodayReadItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CoverImageView imgCover,
            @NonNull TextView tvName,
            @NonNull TextView tvScore,
            @NonNull TextView tvScoreLabel
    ) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvScoreLabel = tvScoreLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelItemTodayReadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelItemTodayReadItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used here only for layout parameters. Attaching happens separately below, so
        // root stays the inflated LinearLayout instead of the parent that an attaching inflate
        // would return.
        View root = inflater.inflate(R.layout.novel_item_today_read_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelItemTodayReadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order img_cover, tv_name, tv_score, tv_score_label. If both
            // tv_score and tv_score_label are absent, the exception reports tv_score, the first
            // one reached.
            id = R.id.img_cover;
            CoverImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_label;
            TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreLabel == null) {
                break missingId;
            }

            return new NovelItemTodayReadItemBinding((LinearLayout) rootView, imgCover, tvName, tvScore, tvScoreLabel);
        }
        // getResourceName converts the numeric id into its readable resource name for the message.
        // The thrown type is NullPointerException, so handlers for other exception types will not
        // intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
