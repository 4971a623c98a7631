package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.LoadingLayout;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * recyclerView is the last parameter but the second field, so pass arguments in this parameter
     * order.
     */
    public ActivityOrderBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LoadingLayout loadingLayout,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the LinearLayout passed first.
        return rootLayout;
    }

}
