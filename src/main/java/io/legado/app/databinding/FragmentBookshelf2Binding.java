/*
 * Binds a layout whose LinearLayout root holds a TitleBar and a RecyclerView for the bookshelf,
 * with no inflate method. bind checks the title bar first and then the list, returning a binding
 * only if both exist.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class FragmentBookshelf2Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView rvBookshelf;

    private FragmentBookshelf2Binding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
                                      @NonNull RecyclerView rvBookshelf) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvBookshelf = rvBookshelf;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookshelf2Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a missing list leaves it as R.id.rv_bookshelf and a
        // missing title bar as R.id.title_bar.
        int id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar != null) {
            id = R.id.rv_bookshelf;
            RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (rvBookshelf != null) {
                return new FragmentBookshelf2Binding((LinearLayout) rootView, titleBar, rvBookshelf);
            }
        }
        // Reached only when one of the nested checks failed; the message carries the resource name
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
