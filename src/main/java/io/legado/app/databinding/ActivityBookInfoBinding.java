/*
 * Binds the book detail layout, a FrameLayout root with eight text views, an author-books list and
 * a fragment container, to typed fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. The constructor is private, so instances come only
 * from bind once every lookup has succeeded.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class ActivityBookInfoBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvAuthor;

    @NonNull
    public final android.widget.TextView tvIntro;

    @NonNull
    public final android.widget.TextView tvOrigin;

    @NonNull
    public final android.widget.TextView tvRead;

    @NonNull
    public final android.widget.TextView tvChangeSource;

    @NonNull
    public final android.widget.TextView tvGroup;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAuthorBooks;

    @NonNull
    public final android.widget.FrameLayout flFragment;

    /**
     * All eight TextView parameters share one type, so two swapped arguments in bind's call would
     * compile yet wire the wrong views; keep the order here and there in step.
     */
    private ActivityBookInfoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvAuthor, @NonNull android.widget.TextView tvIntro, @NonNull android.widget.TextView tvOrigin, @NonNull android.widget.TextView tvRead, @NonNull android.widget.TextView tvChangeSource, @NonNull android.widget.TextView tvGroup, @NonNull android.widget.TextView tvEdit, @NonNull androidx.recyclerview.widget.RecyclerView rvAuthorBooks, @NonNull android.widget.FrameLayout flFragment) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
        this.tvIntro = tvIntro;
        this.tvOrigin = tvOrigin;
        this.tvRead = tvRead;
        this.tvChangeSource = tvChangeSource;
        this.tvGroup = tvGroup;
        this.tvEdit = tvEdit;
        this.rvAuthorBooks = rvAuthorBooks;
        this.flFragment = flFragment;
    }

    @NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     * The layout is inflated with attach false so the parent only supplies layout params, then the
     * view is added by hand.
     */
    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_book_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookInfoBinding bind(@NonNull View rootView) {
        // Each lookup is checked at once, so the first missing id in this order is the one
        // reported; with tv_name and tv_edit both absent, the message names tv_name.
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        // The message carries the bare id name, here tv_name, rather than the package:id/ form
        // that getResourceName would give.
        if (tvName == null) { throw new NullPointerException("Missing required view with ID: tv_name"); }
        android.widget.TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_author);
        if (tvAuthor == null) { throw new NullPointerException("Missing required view with ID: tv_author"); }
        android.widget.TextView tvIntro = ViewBindings.findChildViewById(rootView, R.id.tv_intro);
        if (tvIntro == null) { throw new NullPointerException("Missing required view with ID: tv_intro"); }
        android.widget.TextView tvOrigin = ViewBindings.findChildViewById(rootView, R.id.tv_origin);
        if (tvOrigin == null) { throw new NullPointerException("Missing required view with ID: tv_origin"); }
        android.widget.TextView tvRead = ViewBindings.findChildViewById(rootView, R.id.tv_read);
        if (tvRead == null) { throw new NullPointerException("Missing required view with ID: tv_read"); }
        android.widget.TextView tvChangeSource = ViewBindings.findChildViewById(rootView, R.id.tv_change_source);
        if (tvChangeSource == null) { throw new NullPointerException("Missing required view with ID: tv_change_source"); }
        android.widget.TextView tvGroup = ViewBindings.findChildViewById(rootView, R.id.tv_group);
        if (tvGroup == null) { throw new NullPointerException("Missing required view with ID: tv_group"); }
        android.widget.TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
        if (tvEdit == null) { throw new NullPointerException("Missing required view with ID: tv_edit"); }
        androidx.recyclerview.widget.RecyclerView rvAuthorBooks = ViewBindings.findChildViewById(rootView, R.id.rv_author_books);
        if (rvAuthorBooks == null) { throw new NullPointerException("Missing required view with ID: rv_author_books"); }
        android.widget.FrameLayout flFragment = ViewBindings.findChildViewById(rootView, R.id.fl_fragment);
        if (flFragment == null) { throw new NullPointerException("Missing required view with ID: fl_fragment"); }
        // The cast assumes the inflated root is a FrameLayout; a layout whose root is another type
        // throws ClassCastException here.
        return new ActivityBookInfoBinding((android.widget.FrameLayout) rootView, tvName, tvAuthor, tvIntro, tvOrigin, tvRead, tvChangeSource, tvGroup, tvEdit, rvAuthorBooks, flFragment);
    }
}
