/*
 * Binds the dialog_chapter_change_source layout: a LinearLayout root holding a toolbar, a
 * RotateLoading spinner, two RecyclerViews and an inner LinearLayout, all exposed as final fields.
 * Both inflate overloads end in bind. bind resolves the five children in field order and either
 * builds the binding or throws, naming the first id it could not find. The constructor is public
 * here, so a caller can also build a binding from views it already holds, with no lookup at all.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;

public final class DialogChapterChangeSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final RotateLoading loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout clToc;

    @NonNull
    public final RecyclerView rvSource;

    /**
     * Stores the views as given; no lookup or null check happens on this path.
     */
    public DialogChapterChangeSourceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar, @NonNull RotateLoading loadingView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout clToc, @NonNull RecyclerView rvSource) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.clToc = clToc;
        this.rvSource = rvSource;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout params to the inflater. The root is added by hand when
     * attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chapter_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChapterChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so on break id names the view that failed. If
        // tool_bar and rv_source are both missing, only tool_bar is reported.
        missingId:
        {
            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.loading_view;
            RotateLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.cl_toc;
            LinearLayout clToc = ViewBindings.findChildViewById(rootView, id);
            if (clToc == null) {
                break missingId;
            }

            id = R.id.rv_source;
            RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
            if (rvSource == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new DialogChapterChangeSourceBinding((LinearLayout) rootView, toolBar, loadingView, recyclerView, clToc, rvSource);
        }
        // The message carries the full resource name, of the form package:id/cl_toc when cl_toc
        // was the view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
