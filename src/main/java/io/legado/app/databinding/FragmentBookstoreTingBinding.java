/*
 * Binds a FrameLayout root that contains a RecyclerView and a SmartRefreshLayout. bind checks each
 * required child by id and throws a NullPointerException naming the first one missing; otherwise
 * it builds the binding, whose getRoot returns that FrameLayout.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.legado.app.R;

public final class FragmentBookstoreTingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentBookstoreTingBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Each lookup is checked as soon as it is made, so when recycler_view is absent the exception
     * is thrown before refresh_layout is searched.
     */
    @NonNull
    public static FragmentBookstoreTingBinding bind(@NonNull View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
            );
        }
        // id is reused for the second lookup so the same message pattern names refresh_layout if
        // it is absent.
        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
            );
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentBookstoreTingBinding((FrameLayout) view, recyclerView, refreshLayout);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
