/*
 * Binds a LinearLayout root containing two FrameLayouts, a CoverImageView and four
 * LanguageTextViews for the item_bookshelf_history layout. inflate creates the tree and picks out
 * the layout's own root before calling bind, which reads each child with findViewById and passes
 * the results to the constructor in parameter order.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemBookshelfHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final CoverImageView coverImage;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView authorText;

    @NonNull
    public final LanguageTextView timeText;

    @NonNull
    public final LanguageTextView progressText;

    public ItemBookshelfHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flBookCoverSuf,
            @NonNull CoverImageView ivBookCover,
            @NonNull FrameLayout rqlHomeCoverText,
            @NonNull LanguageTextView tvBookName,
            @NonNull LanguageTextView tvBookUTL,
            @NonNull LanguageTextView tvClickNum,
            @NonNull LanguageTextView tvClickTime
    ) {
        this.rootView = rootView;
        this.coverFrame = flBookCoverSuf;
        this.coverImage = ivBookCover;
        this.badgeFrame = rqlHomeCoverText;
        this.titleText = tvBookName;
        this.authorText = tvBookUTL;
        this.timeText = tvClickNum;
        this.progressText = tvClickTime;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookshelfHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Unlike the other inflate methods, this passes attachToParent straight to the inflater,
        // so when it is true the returned view is parent itself, not the new layout root.
        View root = inflater.inflate(R.layout.item_bookshelf_history, parent, attachToParent);
        // When attached, the inflater appends the new view as parent's last child. For example, if
        // parent had 3 children, the new root is at index 3, which equals getChildCount() - 1;
        // when not attached, the inflated root is used directly.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    @NonNull
    public static ItemBookshelfHistoryBinding bind(@NonNull View rootView) {
        // Views are passed positionally, and the order cover_frame, cover_image, badge_frame,
        // title_text, author_text, time_text, progress_text matches the constructor's parameters;
        // the root must be a LinearLayout for the cast.
        return new ItemBookshelfHistoryBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.cover_frame),
                rootView.findViewById(R.id.cover_image),
                rootView.findViewById(R.id.badge_frame),
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.author_text),
                rootView.findViewById(R.id.time_text),
                rootView.findViewById(R.id.progress_text)
        );
    }
}
