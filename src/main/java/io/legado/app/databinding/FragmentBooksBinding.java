/*
 * Inflates or binds fragment_books, a FrameLayout root with a swipe-refresh layout, a fast-scroll
 * bookshelf list, a back-to-top button and two text views for an empty message and a count. bind
 * checks the first three children in order and throws a NullPointerException naming the first
 * absent one. The two text views are not passed in but fetched inside the constructor, so they are
 * also filled when the public constructor is called directly.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentBooksBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FastScrollRecyclerView rvBookshelf;

    @NonNull
    public final ImageView btnBackTop;

    @NonNull
    public final TextView tvEmptyMsg;

    @NonNull
    public final TextView tvCount;

    public FragmentBooksBinding(
            @NonNull FrameLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FastScrollRecyclerView rvBookshelf,
            @NonNull ImageView btnBackTop
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvBookshelf = rvBookshelf;
        this.btnBackTop = btnBackTop;
        // These two lookups use findViewById on the root, which searches all descendants and
        // yields null rather than throwing when the id is absent; no check follows.
        this.tvEmptyMsg = rootView.findViewById(R.id.tv_empty_msg);
        this.tvCount = rootView.findViewById(R.id.tv_count);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBooksBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only lends layout params here. The addView below attaches the view and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBooksBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming that view, e.g. R.id.rv_bookshelf
        // when the refresh layout exists but the list does not.
        missingId:
        {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_bookshelf;
            FastScrollRecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (rvBookshelf == null) {
                break missingId;
            }

            id = R.id.btn_back_top;
            ImageView btnBackTop = ViewBindings.findChildViewById(rootView, id);
            if (btnBackTop == null) {
                break missingId;
            }

            return new FragmentBooksBinding((FrameLayout) rootView, refreshLayout, rvBookshelf, btnBackTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
