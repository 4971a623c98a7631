/*
 * Binds a chapter list layout: a LinearLayout root with a sort-order row (llOrder), its icon and
 * label, and a RecyclerView. There is only bind, no inflate. It looks up iv_order, ll_order,
 * recycler_view and tv_order in that order and throws a NullPointerException naming the first
 * absent one, so a returned binding has every field set.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class FragmentChapterListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOrder;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvOrder;

    private FragmentChapterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrder,
            @NonNull LinearLayout llOrder, @NonNull RecyclerView recyclerView, @NonNull TextView tvOrder) {
        this.rootView = rootView;
        this.ivOrder = ivOrder;
        this.llOrder = llOrder;
        this.recyclerView = recyclerView;
        this.tvOrder = tvOrder;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterListBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this block, and id then holds the id being searched.
        // For instance, it holds R.id.recycler_view when the order icon and row exist but the list
        // does not.
        missingId: {
            id = R.id.iv_order;
            ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivOrder == null) {
                break missingId;
            }
            id = R.id.ll_order;
            LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }
            return new FragmentChapterListBinding((LinearLayout) rootView, ivOrder, llOrder, recyclerView, tvOrder);
        }
        // getResourceName turns the numeric id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
