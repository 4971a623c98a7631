package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.legado.app.ui.book.audio.TextViewMarquee;
import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.DetailInfoItem;
import io.legado.app.ui.widget.text.LanguageTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds references to the views of one screen. Every field is final and assigned once in the
 * constructor.
 */
public final class ActivityAudioBookInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final LottieAnimationView loadingAnimationView;
    @NonNull
    public final LanguageTextView nameText;
    @NonNull
    public final LanguageTextView authorText;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final DetailInfoItem firstInfoItem;
    @NonNull
    public final DetailInfoItem secondInfoItem;
    @NonNull
    public final DetailInfoItem thirdInfoItem;
    @NonNull
    public final DetailInfoItem fourthInfoItem;
    @NonNull
    public final LanguageTextView fifthActionText;
    @NonNull
    public final LanguageTextView firstActionText;
    @NonNull
    public final LanguageTextView secondActionText;
    @NonNull
    public final LanguageTextView thirdActionText;
    /**
     * This is itself a binding object rather than a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final LayoutNewDetailIntroductionBinding introductionBinding;
    @NonNull
    public final RecyclerView chapterRecyclerView;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout bottomLinearLayout;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final FrameLayout topFrameLayout;
    @NonNull
    public final LinearLayout controlLinearLayout;
    @NonNull
    public final View coverOverlayView;
    @NonNull
    public final TextViewMarquee marqueeTitleText;
    @NonNull
    public final View topDividerView;
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final BookDetailTitleBarB titleBar;
    @NonNull
    public final LanguageTextView fourthActionText;
    @NonNull
    public final View firstSpacerView;
    @NonNull
    public final View secondSpacerView;
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final RelativeLayout playRelativeLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Parameter order differs from field order. For example, titleBar is the third argument but
     * the thirty-first field declared, and pagerView is the last argument but the nineteenth
     * field. Seven parameters are LanguageTextView, five are View and four are DetailInfoItem, so
     * swapping two of the same type still compiles and binds the wrong view. Match arguments to
     * this list, not to the fields.
     */
    public ActivityAudioBookInfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull BookDetailTitleBarB titleBar,
            @NonNull LinearLayout bottomLinearLayout,
            @NonNull FrameLayout topFrameLayout,
            @NonNull View coverOverlayView,
            @NonNull View topDividerView,
            @NonNull LinearLayout topLinearLayout,
            @NonNull ImageView playIcon,
            @NonNull RelativeLayout playRelativeLayout,
            @NonNull TextViewMarquee marqueeTitleText,
            @NonNull View bottomDividerView,
            @NonNull LottieAnimationView loadingAnimationView,
            @NonNull ImageView coverIcon,
            @NonNull LanguageTextView nameText,
            @NonNull LanguageTextView authorText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull SimpleDraweeView coverImage,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull DetailInfoItem firstInfoItem,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LayoutNewDetailIntroductionBinding introductionBinding,
            @NonNull DetailInfoItem secondInfoItem,
            @NonNull DetailInfoItem thirdInfoItem,
            @NonNull DetailInfoItem fourthInfoItem,
            @NonNull MagicIndicator tabIndicator,
            @NonNull RecyclerView chapterRecyclerView,
            @NonNull LinearLayout controlLinearLayout,
            @NonNull LanguageTextView firstActionText,
            @NonNull LanguageTextView secondActionText,
            @NonNull LanguageTextView thirdActionText,
            @NonNull LanguageTextView fourthActionText,
            @NonNull LanguageTextView fifthActionText,
            @NonNull View firstSpacerView,
            @NonNull View secondSpacerView,
            @NonNull ViewPager2 pagerView
    ) {
        // Assignments follow field order, not parameter order. Adding a view needs a field, a
        // parameter and a line here; otherwise the final field is left unassigned and compilation
        // fails.
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.appBarLayout = appBarLayout;
        this.coverImage = coverImage;
        this.loadingAnimationView = loadingAnimationView;
        this.nameText = nameText;
        this.authorText = authorText;
        this.playIcon = playIcon;
        this.firstInfoItem = firstInfoItem;
        this.secondInfoItem = secondInfoItem;
        this.thirdInfoItem = thirdInfoItem;
        this.fourthInfoItem = fourthInfoItem;
        this.fifthActionText = fifthActionText;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.introductionBinding = introductionBinding;
        this.chapterRecyclerView = chapterRecyclerView;
        this.pagerView = pagerView;
        this.tabIndicator = tabIndicator;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bottomLinearLayout = bottomLinearLayout;
        this.topLinearLayout = topLinearLayout;
        this.topFrameLayout = topFrameLayout;
        this.controlLinearLayout = controlLinearLayout;
        this.coverOverlayView = coverOverlayView;
        this.marqueeTitleText = marqueeTitleText;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.titleBar = titleBar;
        this.fourthActionText = fourthActionText;
        this.firstSpacerView = firstSpacerView;
        this.secondSpacerView = secondSpacerView;
        this.coverIcon = coverIcon;
        this.playRelativeLayout = playRelativeLayout;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * Returns rootLayout, the ConstraintLayout passed first to the constructor.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
