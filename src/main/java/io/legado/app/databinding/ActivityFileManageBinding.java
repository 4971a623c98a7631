/*
 * Binds the activity_file_manage layout: a title bar, a text view and two RecyclerViews inside a
 * LinearLayout root. bind finds them one by one, and both inflate paths hand the freshly inflated
 * root to it. A missing view stops binding with an exception that names its id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class ActivityFileManageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final io.legado.app.ui.widget.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvRoot;

    /**
     * rvPath and rvFile share a type, so the constructor and bind must keep their order aligned;
     * swapping them would still compile.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPath;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFile;

    private ActivityFileManageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull io.legado.app.ui.widget.TitleBar titleBar, @NonNull android.widget.TextView tvRoot, @NonNull androidx.recyclerview.widget.RecyclerView rvPath, @NonNull androidx.recyclerview.widget.RecyclerView rvFile) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvRoot = tvRoot;
        this.rvPath = rvPath;
        this.rvFile = rvFile;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params from parent.
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_file_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileManageBinding bind(@NonNull View rootView) {
        // Each lookup is checked at once and throws with the id name written out as text, so the
        // message needs no Resources lookup. The first absent view in this order, starting with
        // title_bar, is the one reported.
        io.legado.app.ui.widget.TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (titleBar == null) { throw new NullPointerException("Missing required view with ID: title_bar"); }
        android.widget.TextView tvRoot = ViewBindings.findChildViewById(rootView, R.id.tv_root);
        if (tvRoot == null) { throw new NullPointerException("Missing required view with ID: tv_root"); }
        androidx.recyclerview.widget.RecyclerView rvPath = ViewBindings.findChildViewById(rootView, R.id.rv_path);
        if (rvPath == null) { throw new NullPointerException("Missing required view with ID: rv_path"); }
        androidx.recyclerview.widget.RecyclerView rvFile = ViewBindings.findChildViewById(rootView, R.id.rv_file);
        if (rvFile == null) { throw new NullPointerException("Missing required view with ID: rv_file"); }
        return new ActivityFileManageBinding((android.widget.LinearLayout) rootView, titleBar, tvRoot, rvPath, rvFile);
    }
}
