/*
 * Binds a ConstraintLayout root holding a title bar, a CollapsingToolbarLayout, content and cover
 * FrameLayouts and two plain views. bind looks up the six children in a fixed order and either
 * passes them positionally to the constructor or throws naming the first id it could not find;
 * getRoot returns the root given to bind.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.ui.widget.BookDetailTitleBarB;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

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
     * The title bar is the second parameter even though collapsingToolbar is the first field, so
     * argument order follows this list and not the field declarations; statusBar becomes
     * statusBarView and line becomes shadowView.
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

    @NonNull
    public static FragmentNewDetailBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means the break leaves the id of the absent view in place;
        // if only cover_frame is missing, the message names cover_frame and status_bar_view and
        // shadow_view are never searched.
        missingId: {
            id = R.id.title_bar;
            BookDetailTitleBarB view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.content_frame;
            FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.cover_frame;
            FrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.status_bar_view;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.shadow_view;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            // view0 through view5 are passed in lookup order, which matches the constructor's
            // parameter order; the root must be a ConstraintLayout for the cast to succeed.
            return new FragmentNewDetailBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
