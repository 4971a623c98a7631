/*
 * Binds the activity_explore_show layout, exposing its title bar and RecyclerView alongside the
 * LinearLayout root. LayoutInflater does the inflation, and bind does all view lookups and checks;
 * both inflate overloads return what bind returns.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.legado.app.ui.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ActivityExploreShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances come only from bind, and the non-null contract on
     * the fields rests on bind's checks.
     */
    private ActivityExploreShowBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExploreShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExploreShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so bind always receives the layout
        // root and never the parent.
        View root = inflater.inflate(R.layout.activity_explore_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExploreShowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order. The first miss jumps past the return with id set to that
        // view's id, and the code after the block turns that id into the exception message.
        missingId: {
            id = R.id.title_bar;
            TitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            return new ActivityExploreShowBinding((LinearLayout) rootView, view0, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
