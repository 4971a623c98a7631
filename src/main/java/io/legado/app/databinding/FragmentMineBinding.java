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
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LanguageTextView userNameText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LanguageTextView loginText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LanguageTextView versionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final MineItem menuItem1;

    @NonNull
    public final MineItem menuItem2;

    @NonNull
    public final MineItem menuItem3;

    @NonNull
    public final MineItem menuItem4;

    @NonNull
    public final MineItem menuItem5;

    @NonNull
    public final MineItem menuItem6;

    @NonNull
    public final MineItem menuItem7;

    @NonNull
    public final MineItem menuItem8;

    @NonNull
    public final ImageView settingsImage;

    /**
     * Takes twenty-three arguments in an order unrelated to the fields. Several TextView,
     * ImageView and MineItem parameters share types, so moving one at the call site compiles but
     * binds the wrong view.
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
            @NonNull ConstraintLayout clHeaderContainer
    ) {
        this.rootView = rootView;
        this.footerLayout = clFooterContainer;
        this.headerLayout = clHeaderContainer;
        this.subtitleText = freeCountSubtitle;
        // statusText and countText come from freeCountTitle and freeCountValue, which are both
        // plain TextView.
        this.statusText = freeCountTitle;
        this.countText = freeCountValue;
        this.userNameText = ltvLoginId;
        this.nameText = mineName;
        this.badgeImage = mineIc;
        this.loginText = mineLoginBtn;
        this.avatarImage = mineRight;
        this.versionText = mineVer;
        this.hintText = textView2;
        // arrowImage takes textView4, which is typed AppCompatImageView, not a text view.
        this.arrowImage = textView4;
        // menuItem1 to menuItem8 take tvCurrencyExchange, tvFeedback, tvFontSetting, tvGetReward,
        // tvLicense, tvMyOrder, tvShelfTheme and tvWelfareCheckIn, in that order. Inserting one
        // renumbers every later item.
        this.menuItem1 = tvCurrencyExchange;
        this.menuItem2 = tvFeedback;
        this.menuItem3 = tvFontSetting;
        this.menuItem4 = tvGetReward;
        this.menuItem5 = tvLicense;
        this.menuItem6 = tvMyOrder;
        this.menuItem7 = tvShelfTheme;
        this.menuItem8 = tvWelfareCheckIn;
        this.settingsImage = zdSetting;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
