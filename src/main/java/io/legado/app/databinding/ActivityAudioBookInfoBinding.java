/*
 * View binding for the audio book detail screen. inflate builds the activity_audio_book_info
 * layout and passes its root to bind. bind looks up thirty-six required descendants by id, wraps
 * one included layout in its own binding, and hands all of them to the constructor. The
 * constructor stores each view in a public final field and also fetches three more views directly
 * from the root. Callers reach the view tree through getRoot and these fields; the binding holds
 * no other state and does not attach the tree anywhere.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;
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
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class ActivityAudioBookInfoBinding implements ViewBinding {
    /**
     * This is the view getRoot returns, and it is also where the constructor's last three
     * findViewById lookups start.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppBarLayout layoutAppBar;
    @NonNull
    public final SimpleDraweeView ivCover;
    @NonNull
    public final LottieAnimationView fqctShelfAnim;
    @NonNull
    public final LanguageTextView fqctShelfTV;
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
    public final LanguageTextView tvAuthor;
    @NonNull
    public final LanguageTextView tvName;
    @NonNull
    public final LanguageTextView tvRead;
    /**
     * A nested binding rather than a View: the included layout's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final LayoutNewDetailIntroductionBinding introductionBinding;
    @NonNull
    public final RecyclerView chapterRecyclerView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ConstraintLayout fqctTvShelfLayout;
    @NonNull
    public final ConstraintLayout layoutBookDetailInnerContent;
    @NonNull
    public final LinearLayout bottomContainerLayout;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final FrameLayout fqctBottomContainerLayout;
    @NonNull
    public final LinearLayout scrollContent;
    @NonNull
    public final View coverOverlayView;
    @NonNull
    public final TextViewMarquee marqueeTitleText;
    @NonNull
    public final View topDividerView;
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final BookDetailTitleBarB bookDetailTitle;
    @NonNull
    public final LanguageTextView tvShelf;
    @NonNull
    public final View firstSpacerView;
    @NonNull
    public final View secondSpacerView;
    @NonNull
    public final ImageView fqctShelfIV;
    @NonNull
    public final RelativeLayout fqctReadLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * This field and the two after it are not among bind's checked lookups; the constructor fills
     * them from the root.
     */
    @NonNull
    public final DetailInfoItem tocView;
    @NonNull
    public final TextView lastReadLabel;
    @NonNull
    public final TextView tvLastRead;

    /**
     * The parameter names are generic and differ from the field names. Each view reaches the right
     * field only through the argument order in bind, which follows this list one for one. For
     * example, the view bind finds under tv_author arrives here as firstActionText and is stored
     * in tvAuthor. If two parameters of the same type were reordered, the code would still compile
     * but the two views would swap.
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
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.layoutAppBar = appBarLayout;
        this.ivCover = coverImage;
        // fqctShelfAnim receives loadingAnimationView and fqctShelfTV receives nameText. bind
        // fills those parameters with the fqct_shelf_anim and fqct_shelf_tv views, so the field
        // names match the layout ids, not the parameter names.
        this.fqctShelfAnim = loadingAnimationView;
        this.fqctShelfTV = nameText;
        this.authorText = authorText;
        this.playIcon = playIcon;
        this.firstInfoItem = firstInfoItem;
        this.secondInfoItem = secondInfoItem;
        this.thirdInfoItem = thirdInfoItem;
        this.fourthInfoItem = fourthInfoItem;
        this.fifthActionText = fifthActionText;
        // The first four action-text parameters end up in tvAuthor, tvName, tvRead and tvShelf,
        // matching the tv_author, tv_name, tv_read and tv_shelf ids that bind looks up in that
        // order.
        this.tvAuthor = firstActionText;
        this.tvName = secondActionText;
        this.tvRead = thirdActionText;
        this.introductionBinding = introductionBinding;
        this.chapterRecyclerView = chapterRecyclerView;
        this.viewPager = pagerView;
        this.magicIndicator = tabIndicator;
        this.fqctTvShelfLayout = headerLayout;
        this.layoutBookDetailInnerContent = contentLayout;
        this.bottomContainerLayout = bottomLinearLayout;
        this.topLinearLayout = topLinearLayout;
        this.fqctBottomContainerLayout = topFrameLayout;
        this.scrollContent = controlLinearLayout;
        this.coverOverlayView = coverOverlayView;
        this.marqueeTitleText = marqueeTitleText;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.bookDetailTitle = titleBar;
        this.tvShelf = fourthActionText;
        this.firstSpacerView = firstSpacerView;
        this.secondSpacerView = secondSpacerView;
        this.fqctShelfIV = coverIcon;
        this.fqctReadLayout = playRelativeLayout;
        // Unlike every other view here, these three are looked up with findViewById from the root
        // inside the constructor, so bind never checks them. If the layout lacks one of these ids,
        // that field holds null and no missing-view exception is thrown.
        this.tocView = rootLayout.findViewById(R.id.toc_view);
        this.lastReadLabel = rootLayout.findViewById(R.id.last_read_label);
        this.tvLastRead = rootLayout.findViewById(R.id.tv_last_read);
        this.collapsingToolbar = collapsingToolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAudioBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent set to false. The root therefore comes
        // back detached, and its XML layout attributes are not turned into LayoutParams; the
        // caller has to attach getRoot itself.
        return bind(inflater.inflate(R.layout.activity_audio_book_info, null, false));
    }

    @NonNull
    public static ActivityAudioBookInfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before every lookup. When a lookup
        // fails and the code breaks out, id still holds the id of the view that was missing.
        int id;
        // The labeled block gives failure a single exit: a null lookup breaks to the code after
        // the block, while success returns from inside it. The throw below is therefore reached
        // only when a view is missing.
        missingId: {
            id = R.id.frame_layout;
            // Returns null when no descendant of the root carries this id. The lookups run in a
            // fixed order, and the first null ends the sequence.
            FrameLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.book_detail_title;
            BookDetailTitleBarB view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.bottom_container_layout;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.fqct_bottom_container_layout;
            FrameLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.cover_overlay_view;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.top_divider_view;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.top_linear_layout;
            LinearLayout view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            id = R.id.play_icon;
            ImageView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            id = R.id.fqct_read_layout;
            RelativeLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.marquee_title_text;
            TextViewMarquee view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            id = R.id.bottom_divider_view;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            id = R.id.fqct_shelf_anim;
            LottieAnimationView view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }
            id = R.id.fqct_shelf_iv;
            ImageView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }
            id = R.id.fqct_shelf_tv;
            LanguageTextView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }
            id = R.id.author_text;
            LanguageTextView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }
            id = R.id.fqct_tv_shelf_layout;
            ConstraintLayout view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            SimpleDraweeView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }
            id = R.id.layout_app_bar;
            AppBarLayout view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }
            id = R.id.layout_book_detail_inner_content;
            ConstraintLayout view18 = ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }
            id = R.id.first_info_item;
            DetailInfoItem view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }
            id = R.id.introduction_binding;
            View view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }
            // The include's root is found by the include id first and then passed to the nested
            // bind. That bind checks the included layout's own children and throws its own
            // missing-view exception if one is absent, before any later id here is tried.
            LayoutNewDetailIntroductionBinding view21Binding = LayoutNewDetailIntroductionBinding.bind(view21);
            id = R.id.second_info_item;
            DetailInfoItem view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }
            id = R.id.third_info_item;
            DetailInfoItem view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }
            id = R.id.fourth_info_item;
            DetailInfoItem view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }
            id = R.id.magic_indicator;
            MagicIndicator view25 = ViewBindings.findChildViewById(rootView, id);
            if (view25 == null) {
                break missingId;
            }
            id = R.id.chapter_recycler_view;
            RecyclerView view26 = ViewBindings.findChildViewById(rootView, id);
            if (view26 == null) {
                break missingId;
            }
            id = R.id.scroll_content;
            LinearLayout view27 = ViewBindings.findChildViewById(rootView, id);
            if (view27 == null) {
                break missingId;
            }
            id = R.id.tv_author;
            LanguageTextView view28 = ViewBindings.findChildViewById(rootView, id);
            if (view28 == null) {
                break missingId;
            }
            id = R.id.tv_name;
            LanguageTextView view29 = ViewBindings.findChildViewById(rootView, id);
            if (view29 == null) {
                break missingId;
            }
            id = R.id.tv_read;
            LanguageTextView view30 = ViewBindings.findChildViewById(rootView, id);
            if (view30 == null) {
                break missingId;
            }
            id = R.id.tv_shelf;
            LanguageTextView view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }
            id = R.id.fifth_action_text;
            LanguageTextView view32 = ViewBindings.findChildViewById(rootView, id);
            if (view32 == null) {
                break missingId;
            }
            id = R.id.first_spacer_view;
            View view33 = ViewBindings.findChildViewById(rootView, id);
            if (view33 == null) {
                break missingId;
            }
            id = R.id.second_spacer_view;
            View view34 = ViewBindings.findChildViewById(rootView, id);
            if (view34 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 view35 = ViewBindings.findChildViewById(rootView, id);
            if (view35 == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly. The cast requires the
            // inflated root to be a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityAudioBookInfoBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21Binding, view22, view23, view24, view25, view26, view27, view28, view29, view30, view31, view32, view33, view34, view35);
        }
        // Converts the numeric id left by the failed lookup into a resource name of the form
        // package:id/tv_read, so a layout without tv_read produces the message Missing required
        // view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Because NullPointerException is unchecked, callers need no try block, but a layout that
        // does not match this binding fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
