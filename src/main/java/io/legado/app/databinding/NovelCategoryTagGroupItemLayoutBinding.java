/*
 * Holds direct references to the views of the novel_category_tag_group_item_layout layout, whose
 * FrameLayout root contains a TextView with id title_text. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated view to bind. Both paths
 * check that the required child exists before the object is built, so both fields are non-null
 * once construction succeeds.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class NovelCategoryTagGroupItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    public NovelCategoryTagGroupItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelCategoryTagGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelCategoryTagGroupItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets the parent supply layout parameters. It
        // also keeps root equal to the layout's own FrameLayout instead of the parent, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.novel_category_tag_group_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelCategoryTagGroupItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new NovelCategoryTagGroupItemLayoutBinding((FrameLayout) rootView, titleText);
        }
        // Reached only after the break, while id still holds R.id.title_text; getResourceName
        // turns that number into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
