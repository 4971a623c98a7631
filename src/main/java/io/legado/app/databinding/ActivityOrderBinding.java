/*
 * View binding for the order list screen. inflate builds the activity_order layout, bind finds
 * three required descendants by id, and the constructor stores them with the LinearLayout root in
 * public fields. If a lookup returns null, bind throws an exception naming that id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.LoadingLayout;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * The parameters come in lookup order (title bar, loading layout, recycler view), not in the
     * order the fields are declared. bind must pass the three views in this same order.
     */
    public ActivityOrderBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LoadingLayout loadingLayout,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.commonTitleBar = titleBar;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached, so the caller attaches getRoot to the
        // window itself.
        return bind(inflater.inflate(R.layout.activity_order, null, false));
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so a break out of this block leaves it
        // holding the first one missing.
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            LoadingLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout.
            return new ActivityOrderBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
