/*
 * Binds the fragment_similar layout, whose LinearLayout root contains two included layouts rather
 * than plain widgets. bind locates each included root by id and wraps it in its own binding type,
 * so callers reach nested views through layoutNewDetailBooklist and
 * layoutNewDetailSimilarBooklist. Both inflate overloads end in bind. The includes are checked in
 * declaration order, so a missing one raises a NullPointerException naming the first absent id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class FragmentSimilarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutNewDetailBooklistBinding layoutNewDetailBooklist;

    @NonNull
    public final LayoutNewDetailRecommendBookBinding layoutNewDetailSimilarBooklist;

    public FragmentSimilarBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutNewDetailBooklistBinding layoutNewDetailBooklist,
            @NonNull LayoutNewDetailRecommendBookBinding layoutNewDetailSimilarBooklist
    ) {
        this.rootView = rootView;
        this.layoutNewDetailBooklist = layoutNewDetailBooklist;
        this.layoutNewDetailSimilarBooklist = layoutNewDetailSimilarBooklist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimilarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimilarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimilarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_new_detail_booklist;
            View layoutNewDetailBooklistView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewDetailBooklistView == null) {
                break missingId;
            }
            // The included view's own children are bound by that type's bind before the second
            // include is even looked up.
            LayoutNewDetailBooklistBinding layoutNewDetailBooklist = LayoutNewDetailBooklistBinding.bind(layoutNewDetailBooklistView);

            // The same id variable is reused, so a failure on this lookup reports this id rather
            // than the first.
            id = R.id.layout_new_detail_similar_booklist;
            View layoutNewDetailSimilarBooklistView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewDetailSimilarBooklistView == null) {
                break missingId;
            }
            // The similar-booklist include is bound with LayoutNewDetailRecommendBookBinding, not
            // the booklist binding used above.
            LayoutNewDetailRecommendBookBinding layoutNewDetailSimilarBooklist = LayoutNewDetailRecommendBookBinding.bind(layoutNewDetailSimilarBooklistView);

            // Only reached when both includes were found and bound.
            return new FragmentSimilarBinding((LinearLayout) rootView, layoutNewDetailBooklist, layoutNewDetailSimilarBooklist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
