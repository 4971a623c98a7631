package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds seven views; only rootLayout is returned from getRoot, and the other six are reachable
 * only through their fields.
 */
public final class LayoutNewDetailBooklistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView descText;

    @NonNull
    public final View divider;

    /**
     * Stores references without any lookup or null check. The two ConstraintLayout arguments share
     * a type, so swapping them still compiles.
     */
    public LayoutNewDetailBooklistBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LanguageTextView titleText,
            @NonNull LanguageTextView descText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descText = descText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
