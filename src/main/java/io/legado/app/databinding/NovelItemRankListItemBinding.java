package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * ratingText is a plain TextView, while titleText and authorText are LanguageTextView; the field
 * types must match the views passed in.
 */
public final class NovelItemRankListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView authorText;

    @NonNull
    public final TextView ratingText;

    /**
     * titleText and authorText share a type, so swapping their positions compiles but binds the
     * wrong text.
     */
    public NovelItemRankListItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView authorText,
            @NonNull TextView ratingText
    ) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.ratingText = ratingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
