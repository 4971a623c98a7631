/*
 * Wraps the activity_read_record layout, whose LinearLayout root holds a clear TextView and a
 * RecyclerView, so callers reach those views through typed final fields instead of repeated
 * lookups. Both inflate overloads end in bind, and callers holding an already inflated view can
 * call bind directly. bind confirms every required child exists before the private constructor
 * runs, so a returned binding never carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.R;

public final class ActivityReadRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityReadRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvClear,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.tvClear = tvClear;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is handed to the inflater only so the root gets matching layout parameters,
        // and attaching is left to the next step. A true attachToParent therefore needs a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_read_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it still holds the ID of
            // the view that was absent. The message below reports that ID.
            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivityReadRecordBinding((LinearLayout) rootView, tvClear, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
