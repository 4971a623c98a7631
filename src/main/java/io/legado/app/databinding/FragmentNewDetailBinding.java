package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.ui.widget.BookDetailTitleBarB;

/**
 * The field order differs from the constructor, which takes titleBar second.
 */
public final class FragmentNewDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final BookDetailTitleBarB titleBar;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final View shadowView;

    /**
     * statusBar fills statusBarView and line fills shadowView. Both are plain View, and
     * contentFrame and coverFrame are both FrameLayout, so only call-site order keeps each pair
     * apart.
     */
    public FragmentNewDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BookDetailTitleBarB titleBar,
            @NonNull FrameLayout contentFrame,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FrameLayout coverFrame,
            @NonNull View statusBar,
            @NonNull View line
    ) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentFrame = contentFrame;
        this.coverFrame = coverFrame;
        this.titleBar = titleBar;
        this.statusBarView = statusBar;
        this.shadowView = line;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
