/*
 * Binds the dialog_book_group_picker layout: a LinearLayout root with a toolbar, a RecyclerView
 * list and an ok TextView. Instances are created only through bind, which inflate uses after
 * inflating the layout. bind checks the toolbar, then the list, then the ok text, and throws a
 * NullPointerException naming the first id not found. No partial binding is ever returned.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogBookGroupPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvOk;

    /**
     * Private, which keeps construction behind bind's null checks.
     */
    private DialogBookGroupPickerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.recyclerView = recyclerView;
        this.tvOk = tvOk;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookGroupPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookGroupPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_book_group_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookGroupPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The three lookups are made in the same order as the constructor's parameters, so
            // view0, view1 and view2 map directly to toolBar, recyclerView and tvOk.
            id = R.id.tool_bar;
            Toolbar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // tv_ok is looked up last. A missing toolbar or list is reported first even when tv_ok
            // is also absent.
            id = R.id.tv_ok;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            return new DialogBookGroupPickerBinding((LinearLayout) rootView, view0, view1, view2);
        }
        // Converts the failed numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
