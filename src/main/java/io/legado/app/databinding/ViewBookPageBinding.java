/*
 * Holds typed references to the reading page layout's root row, battery text, title text and
 * content view, so callers don't repeat lookups. inflate builds the layout unattached, adds it to
 * the parent if asked, then passes the root to bind. bind looks up each child by ID and builds the
 * holder only when all three are found.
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
import io.legado.app.ui.book.read.page.ContentTextView;

public final class ViewBookPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ContentTextView contentTextView;

    private ViewBookPageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBattery,
                                @NonNull TextView tvTitle, @NonNull ContentTextView contentTextView) {
        this.rootView = rootView;
        this.tvBattery = tvBattery;
        this.tvTitle = tvTitle;
        this.contentTextView = contentTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false so the inflater returns the
        // layout's own root, not the parent; adding it by hand below keeps bind receiving that
        // root.
        View root = inflater.inflate(R.layout.view_book_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookPageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it still names the first
        // missing child; e.g. if tv_title is absent the exception names tv_title, not
        // content_text_view.
        int id = R.id.tv_battery;
        TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
        if (tvBattery != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.content_text_view;
                ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
                if (contentTextView != null) {
                    return new ViewBookPageBinding((LinearLayout) rootView, tvBattery, tvTitle, contentTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
