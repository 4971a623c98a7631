/*
 * Binds the name, download and start text views of the item_cache row, under a LinearLayout root,
 * so the code that fills a cache row reaches them as fields. Inflation with or without a parent
 * ends in bind, which looks up the three children in the order name, download, start. The first
 * one missing stops the lookups and is reported in a NullPointerException, so a returned holder
 * has all three views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemCacheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvStart;

    private ItemCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvDownload, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvDownload = tvDownload;
        this.tvStart = tvStart;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the root lacks container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attachment, when requested, is the
        // addView below.
        View root = inflater.inflate(R.layout.item_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCacheBinding bind(@NonNull View rootView) {
        int id;
        // The block exits at the first null, so if tv_download and tv_start were both missing the
        // message would name tv_download alone.
        missingId: {
            id = R.id.tv_name;
            TextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_download;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_start;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // Positional order matters: view0, view1 and view2 map to tvName, tvDownload and
            // tvStart.
            return new ItemCacheBinding((LinearLayout) rootView, view0, view1, view2);
        }
        // The ID still in id is the one that failed, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
