package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds one screen's views plus four nested binding objects. Those four are bindings rather than
 * views, so their views are reached through their own fields.
 */
public final class ActivityNewBookInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final BookDetailTitleBarB titleBar;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final View shadowView;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final LanguageTextView authorText;
    @NonNull
    public final LanguageTextView latestText;
    @NonNull
    public final LanguageTextView statusText;
    @NonNull
    public final LanguageTextView summaryText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final DetailInfoItem authorItem;
    @NonNull
    public final DetailInfoItem kindItem;
    @NonNull
    public final DetailInfoItem wordCountItem;
    @NonNull
    public final LayoutNewDetailBooklistBinding booklistBinding;
    @NonNull
    public final LayoutNewDetailCatalogBinding catalogBinding;
    @NonNull
    public final LayoutNewDetailIntroductionBinding introductionBinding;
    @NonNull
    public final LayoutNewDetailRecommendBookBinding recommendBinding;
    @NonNull
    public final View footerView;

    /**
     * Parameters do not follow field order; for example, recyclerView is sixteenth here but
     * declared eighth. Five parameters are LanguageTextView and three are DetailInfoItem, so a
     * swap among them still compiles and binds the wrong view.
     */
    public ActivityNewBookInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout coverContainer,
            @NonNull BookDetailTitleBarB titleBar,
            @NonNull FrameLayout bottomContainer,
            @NonNull View shadowView,
            @NonNull SimpleDraweeView coverImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LayoutNewDetailBooklistBinding booklistBinding,
            @NonNull LayoutNewDetailCatalogBinding catalogBinding,
            @NonNull LayoutNewDetailIntroductionBinding introductionBinding,
            @NonNull LayoutNewDetailRecommendBookBinding recommendBinding,
            @NonNull DetailInfoItem authorItem,
            @NonNull DetailInfoItem kindItem,
            @NonNull DetailInfoItem wordCountItem,
            @NonNull LinearLayout tagLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView,
            @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView authorText,
            @NonNull LanguageTextView latestText,
            @NonNull LanguageTextView statusText,
            @NonNull LanguageTextView summaryText,
            @NonNull View footerView
    ) {
        // Each final field must be assigned exactly once here. Adding a view means adding a field,
        // a parameter and an assignment.
        this.rootLayout = rootLayout;
        this.coverContainer = coverContainer;
        this.titleBar = titleBar;
        this.bottomContainer = bottomContainer;
        this.shadowView = shadowView;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.authorText = authorText;
        this.latestText = latestText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.tagLayout = tagLayout;
        this.authorItem = authorItem;
        this.kindItem = kindItem;
        this.wordCountItem = wordCountItem;
        this.booklistBinding = booklistBinding;
        this.catalogBinding = catalogBinding;
        this.introductionBinding = introductionBinding;
        this.recommendBinding = recommendBinding;
        this.footerView = footerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the ConstraintLayout passed first.
        return rootLayout;
    }

}
