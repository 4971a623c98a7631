/*
 * Holds the views of a screen rooted in a NestedScrollView: two ConstraintLayout sections, several
 * TextView and LanguageTextView labels, three ImageViews, one AppCompatImageView and eight
 * MineItem rows. It has no inflate or bind factory; the constructor receives every view already
 * found and stores each in a final field, and getRoot returns the scroll view.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.main.my.MineItem;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class FragmentMineBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ConstraintLayout vipLayout;

    @NonNull
    public final TextView collectNum;

    @NonNull
    public final TextView todayTimeUnit;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final LanguageTextView todayTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LanguageTextView totalTime;

    @NonNull
    public final ImageView ivUserVip;

    @NonNull
    public final LanguageTextView totalTimeUnit;

    @NonNull
    public final TextView tvVipMsg;

    @NonNull
    public final AppCompatImageView setting;

    @NonNull
    public final MineItem bookmark;

    @NonNull
    public final MineItem booksource;

    @NonNull
    public final MineItem downloadTask;

    @NonNull
    public final MineItem feedBack;

    @NonNull
    public final MineItem mineShare;

    @NonNull
    public final MineItem order;

    @NonNull
    public final MineItem readHistory;

    @NonNull
    public final MineItem review;

    @NonNull
    public final ImageView mineBg;

    @NonNull
    public final TextView tvPreference;

    /**
     * All 24 arguments are stored by position and field names differ from parameter names, so
     * callers must follow this list exactly. For example, the 2nd argument becomes avatar, the
     * 11th nameLayout, the 15th setting and the 24th vipLayout. The eight MineItem arguments, in
     * order (3rd, 4th, 6th, 7th, 10th, 12th, 13th, 14th), become bookmark, booksource,
     * downloadTask, feedBack, mineShare, order, readHistory and review.
     */
    public FragmentMineBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView mineIc,
            @NonNull MineItem tvCurrencyExchange,
            @NonNull MineItem tvFeedback,
            @NonNull TextView freeCountSubtitle,
            @NonNull MineItem tvFontSetting,
            @NonNull MineItem tvGetReward,
            @NonNull ImageView mineRight,
            @NonNull ImageView zdSetting,
            @NonNull MineItem tvLicense,
            @NonNull ConstraintLayout clFooterContainer,
            @NonNull MineItem tvMyOrder,
            @NonNull MineItem tvShelfTheme,
            @NonNull MineItem tvWelfareCheckIn,
            @NonNull AppCompatImageView textView4,
            @NonNull LanguageTextView ltvLoginId,
            @NonNull TextView freeCountTitle,
            @NonNull LanguageTextView mineLoginBtn,
            @NonNull LanguageTextView mineVer,
            @NonNull TextView freeCountValue,
            @NonNull TextView mineName,
            @NonNull TextView textView2,
            @NonNull TextView tvPreference,
            @NonNull ConstraintLayout clHeaderContainer
    ) {
        this.rootView = rootView;
        this.nameLayout = clFooterContainer;
        this.vipLayout = clHeaderContainer;
        this.collectNum = freeCountSubtitle;
        this.todayTimeUnit = freeCountTitle;
        this.tvDes = freeCountValue;
        this.todayTime = ltvLoginId;
        this.tvName = mineName;
        this.avatar = mineIc;
        this.totalTime = mineLoginBtn;
        this.ivUserVip = mineRight;
        this.totalTimeUnit = mineVer;
        this.tvVipMsg = textView2;
        this.setting = textView4;
        this.bookmark = tvCurrencyExchange;
        this.booksource = tvFeedback;
        this.downloadTask = tvFontSetting;
        this.feedBack = tvGetReward;
        this.mineShare = tvLicense;
        this.order = tvMyOrder;
        this.readHistory = tvShelfTheme;
        this.review = tvWelfareCheckIn;
        this.mineBg = zdSetting;
        this.tvPreference = tvPreference;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
