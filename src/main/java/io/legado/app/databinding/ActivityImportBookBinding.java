/*
 * Binds the activity_import_book layout: a title bar, two text views, a RefreshProgressBar and a
 * RecyclerView under a LinearLayout root. Every inflate route leads into bind. bind finds the five
 * children in order and builds the binding only if each one is found.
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

public final class ActivityImportBookBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final io.legado.app.ui.widget.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvPath;

    @NonNull
    public final io.legado.app.ui.widget.anima.RefreshProgressBar refreshProgressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * tvPath and tvAdd are both TextViews, so their positions in bind's constructor call must
     * match this parameter list.
     */
    private ActivityImportBookBinding(@NonNull android.widget.LinearLayout rootView, @NonNull io.legado.app.ui.widget.TitleBar titleBar, @NonNull android.widget.TextView tvPath, @NonNull io.legado.app.ui.widget.anima.RefreshProgressBar refreshProgressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvAdd) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvPath = tvPath;
        this.refreshProgressBar = refreshProgressBar;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for a detached inflate with no parent, which leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout params apply to the root. The addView below does the
        // attaching, so bind sees the inflated root rather than parent.
        View root = inflater.inflate(R.layout.activity_import_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImportBookBinding bind(@NonNull View rootView) {
        // Checks fail fast: the first missing view throws before later lookups run, with its id
        // written out in the message. For example, a missing progress bar gives "Missing required
        // view with ID: refresh_progress_bar".
        io.legado.app.ui.widget.TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (titleBar == null) { throw new NullPointerException("Missing required view with ID: title_bar"); }
        android.widget.TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tv_path);
        if (tvPath == null) { throw new NullPointerException("Missing required view with ID: tv_path"); }
        io.legado.app.ui.widget.anima.RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, R.id.refresh_progress_bar);
        if (refreshProgressBar == null) { throw new NullPointerException("Missing required view with ID: refresh_progress_bar"); }
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) { throw new NullPointerException("Missing required view with ID: recycler_view"); }
        android.widget.TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tv_add);
        if (tvAdd == null) { throw new NullPointerException("Missing required view with ID: tv_add"); }
        // Reached only after all five checks pass, so every field is non-null. The root cast still
        // throws if the layout root is not a LinearLayout.
        return new ActivityImportBookBinding((android.widget.LinearLayout) rootView, titleBar, tvPath, refreshProgressBar, recyclerView, tvAdd);
    }
}
