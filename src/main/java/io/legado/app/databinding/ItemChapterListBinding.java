/*
 * Binds item_chapter_list, whose root is itself the single TextView, so there are no child lookups
 * and no missing-view error. tvChapterName and getRoot return that same view.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ItemChapterListBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvChapterName;

    private ItemChapterListBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // Both fields reference one view because the layout has nothing below the root.
        this.tvChapterName = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChapterListBinding bind(@NonNull View rootView) {
        // The cast is the only check: a root that is not a TextView throws ClassCastException.
        return new ItemChapterListBinding((TextView) rootView);
    }
}
