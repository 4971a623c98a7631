/*
 * Gives typed access to the item_read_record layout: a LinearLayout root with three TextViews,
 * tv_book_name, tv_read_time and tv_remove. inflate produces the view tree and bind resolves the
 * three children in that order, returning a binding only when all are present. A missing child
 * makes bind throw a NullPointerException whose message holds the resource name of that child.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.legado.app.R;

public final class ItemReadRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvReadTime;

    @NonNull
    public final TextView tvRemove;

    private ItemReadRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvBookName,
            @NonNull TextView tvReadTime,
            @NonNull TextView tvRemove
    ) {
        this.rootView = rootView;
        this.tvBookName = tvBookName;
        this.tvReadTime = tvReadTime;
        this.tvRemove = tvRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root layout params for parent without
        // adding it; addView then attaches it if asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup; if tv_book_name and tv_read_time are found but
        // tv_remove is not, the break leaves id as R.id.tv_remove and the message names it.
        missingId:
        {
            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }
            id = R.id.tv_read_time;
            TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReadTime == null) {
                break missingId;
            }
            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }
            // The cast expects a LinearLayout root, matching the field type.
            return new ItemReadRecordBinding((LinearLayout) rootView, tvBookName, tvReadTime, tvRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
