/*
 * Binds one ranking list entry: a ConstraintLayout root with a cover image, two language text
 * views and a plain TextView. inflate creates the view unattached, optionally adds it to parent,
 * and then calls bind. bind looks up four ids in order and builds the binding only when every one
 * is present, throwing on the first that is not.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class NovelItemRankListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView bookCover;

    @NonNull
    public final LanguageTextView bookHot;

    @NonNull
    public final LanguageTextView bookName;

    @NonNull
    public final TextView bookRank;

    /**
     * Parameter names do not match the fields: coverImage fills bookCover, titleText fills
     * bookHot, authorText fills bookName and ratingText fills bookRank, so position decides where
     * each view lands.
     */
    public NovelItemRankListItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView authorText,
            @NonNull TextView ratingText
    ) {
        this.rootLayout = rootLayout;
        this.bookCover = coverImage;
        this.bookHot = titleText;
        this.bookName = authorText;
        this.bookRank = ratingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NovelItemRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached; when attachToParent is true, parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.novel_item_rank_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because addView runs first, a missing child throws after the view is already in parent.
        return bind(root);
    }

    @NonNull
    public static NovelItemRankListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break keeps the failing id. For example, if book_name
        // is missing, book_cover and book_hot pass and the message names book_name.
        missingId: {
            id = R.id.book_cover;
            SimpleDraweeView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.book_hot;
            LanguageTextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.book_name;
            LanguageTextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.book_rank;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // The views go in lookup order: book_cover, book_hot, book_name, book_rank. The root
            // must be a ConstraintLayout or the cast throws.
            return new NovelItemRankListItemBinding((ConstraintLayout) rootView, view0, view1, view2, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
