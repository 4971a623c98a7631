/*
 * Gives typed access to the eleven named children of the novel_item_book layout, under a
 * LinearLayout root: one CoverImageView, nine TextViews and one plain View. bind resolves the
 * children one at a time in declaration order and stops at the first id it cannot find, so a
 * constructed instance always has every field set. inflate creates the view tree and then defers
 * to bind; getRoot returns the LinearLayout itself.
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

public final class NovelItemBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoverImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvWordCount;

    @NonNull
    public final TextView tvKind1;

    @NonNull
    public final TextView tvKind2;

    @NonNull
    public final TextView tvGone1;

    @NonNull
    public final TextView tvGone2;

    @NonNull
    public final TextView tvScore;

    /**
     * Typed only as View, so callers that need a more specific widget must cast it themselves.
     * bind requires nothing of the view with id v_extra except that it exists.
     */
    @NonNull
    public final View vExtra;

    @NonNull
    public final TextView tvVip;

    /**
     * Stores the arguments without checking them. The non-null guarantee comes from bind, which
     * calls this constructor only after every lookup has returned a view.
     */
    public NovelItemBookBinding(
            @NonNull LinearLayout rootView,
            @NonNull CoverImageView ivCover,
            @NonNull TextView tvName,
            @NonNull TextView tvIntro,
            @NonNull TextView tvWordCount,
            @NonNull TextView tvKind1,
            @NonNull TextView tvKind2,
            @NonNull TextView tvGone1,
            @NonNull TextView tvGone2,
            @NonNull TextView tvScore,
            @NonNull View vExtra,
            @NonNull TextView tvVip
    ) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvIntro = tvIntro;
        this.tvWordCount = tvWordCount;
        this.tvKind1 = tvKind1;
        this.tvKind2 = tvKind2;
        this.tvGone1 = tvGone1;
        this.tvGone2 = tvGone2;
        this.tvScore = tvScore;
        this.vExtra = vExtra;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelItemBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching lets the parent supply layout parameters
        // while keeping root as the LinearLayout from the layout, which bind later casts.
        View root = inflater.inflate(R.layout.novel_item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelItemBookBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the shared
        // error path with a single break, instead of repeating the exception code eleven times.
        missingId:
        {
            // id is reassigned before each lookup so that, on failure, it names the view just
            // searched for. Example: if tv_kind2 is missing, the first five lookups succeed and
            // the sixth breaks out with id equal to R.id.tv_kind2. tv_gone1 through tv_vip are
            // never searched.
            id = R.id.iv_cover;
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_word_count;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            id = R.id.tv_kind1;
            TextView tvKind1 = ViewBindings.findChildViewById(rootView, id);
            if (tvKind1 == null) {
                break missingId;
            }

            id = R.id.tv_kind2;
            TextView tvKind2 = ViewBindings.findChildViewById(rootView, id);
            if (tvKind2 == null) {
                break missingId;
            }

            id = R.id.tv_gone1;
            TextView tvGone1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGone1 == null) {
                break missingId;
            }

            id = R.id.tv_gone2;
            TextView tvGone2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGone2 == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.v_extra;
            View vExtra = ViewBindings.findChildViewById(rootView, id);
            if (vExtra == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type raises
            // ClassCastException here rather than the missing-view error.
            return new NovelItemBookBinding((LinearLayout) rootView, ivCover, tvName, tvIntro, tvWordCount, tvKind1, tvKind2, tvGone1, tvGone2, tvScore, vExtra, tvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
