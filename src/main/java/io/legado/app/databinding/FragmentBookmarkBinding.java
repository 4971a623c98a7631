/*
 * Binds a layout whose root view is itself the RecyclerView, so the root and the list are one
 * object; there is no inflate method, only bind.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBookmarkBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentBookmarkBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        // recyclerView is the same object as rootView, not a child of it.
        this.recyclerView = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookmarkBinding bind(@NonNull View rootView) {
        return new FragmentBookmarkBinding((RecyclerView) rootView);
    }
}
