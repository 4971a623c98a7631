/*
 * Binds a ConstraintLayout root holding an ImageView and a LanguageTextView. bind looks up both by
 * id and throws naming the first id missing; otherwise it builds the binding, whose getRoot
 * returns that ConstraintLayout.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class ItemTimingListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final LanguageTextView tvChapterName;

    /**
     * The ImageView argument is stored as ivChecked and the LanguageTextView as tvChapterName.
     */
    public ItemTimingListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView selectImg,
            @NonNull LanguageTextView timerName
    ) {
        this.rootView = rootView;
        this.ivChecked = selectImg;
        this.tvChapterName = timerName;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimingListBinding bind(@NonNull View rootView) {
        int id;
        // iv_checked is searched first, so if both views are absent the exception names
        // iv_checked; the root must be a ConstraintLayout for the final cast.
        missingId: {
            id = R.id.iv_checked;
            ImageView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_chapter_name;
            LanguageTextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            return new ItemTimingListBinding((ConstraintLayout) rootView, view0, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
