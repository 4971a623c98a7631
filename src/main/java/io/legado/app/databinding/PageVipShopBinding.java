package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

/**
 * Holds nineteen views, and getRoot returns rootLayout. Many share a type: two ConstraintLayouts,
 * three FrameLayout-typed fields, four LanguageTextViews and three TextViews.
 * Four more show the pay channels offered: paySelector, tvVipDes, paypalTip and bottomLayout.
 */
public final class PageVipShopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ShapeFrameLayout buyLayout;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final LanguageTextView subtitleText;

    @NonNull
    public final FrameLayout googleChannelLayout;

    @NonNull
    public final ImageView ivUserVip;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final LinearLayout payChannelLayout;

    @NonNull
    public final FrameLayout paypalChannelLayout;

    @NonNull
    public final ShapeImageView shapeImage;

    @NonNull
    public final RecyclerView productRecyclerView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LanguageTextView footerText;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final FrameLayout paySelector;

    @NonNull
    public final TextView tvVipDes;

    @NonNull
    public final TextView paypalTip;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Arguments are positional and are stored without checks. Because of the repeated types,
     * swapping frameContainer and bottomFrame, or priceText and originalPriceText, compiles but
     * binds the wrong views.
     */
    public PageVipShopBinding(
            @NonNull FrameLayout paySelector,
            @NonNull TextView tvVipDes,
            @NonNull TextView paypalTip,
            @NonNull LinearLayout bottomLayout,
            @NonNull ConstraintLayout rootLayout,
            @NonNull SimpleDraweeView bgImage,
            @NonNull ShapeFrameLayout shapeFrame,
            @NonNull LanguageTextView titleText,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull CommonTitleBar titleBar,
            @NonNull LanguageTextView subtitleText,
            @NonNull FrameLayout frameContainer,
            @NonNull ImageView imageView,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout linearContainer,
            @NonNull FrameLayout bottomFrame,
            @NonNull ShapeImageView shapeImage,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView priceText,
            @NonNull TextView originalPriceText,
            @NonNull LanguageTextView footerText,
            @NonNull TextView btnPay
    ) {
        this.paySelector = paySelector;
        this.tvVipDes = tvVipDes;
        this.paypalTip = paypalTip;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.avatar = bgImage;
        this.buyLayout = shapeFrame;
        this.titleText = titleText;
        this.circularProgressIndicator = progressIndicator;
        this.commonTitleBar = titleBar;
        this.subtitleText = subtitleText;
        this.googleChannelLayout = frameContainer;
        this.ivUserVip = imageView;
        this.lottieView = animationView;
        this.nameLayout = contentLayout;
        this.payChannelLayout = linearContainer;
        this.paypalChannelLayout = bottomFrame;
        this.shapeImage = shapeImage;
        this.productRecyclerView = recyclerView;
        this.tvDes = priceText;
        this.tvName = originalPriceText;
        this.footerText = footerText;
        this.btnPay = btnPay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PageVipShopBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.page_vip_shop, null, false));
    }

    @NonNull
    public static PageVipShopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            SimpleDraweeView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.buy_layout;
            ShapeFrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.title_text;
            LanguageTextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.circular_progress_indicator;
            CircularProgressIndicator view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.common_title_bar;
            CommonTitleBar view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            LanguageTextView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.google_channel_layout;
            FrameLayout view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            id = R.id.iv_user_vip;
            ImageView view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.name_layout;
            ConstraintLayout view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            id = R.id.pay_channel_layout;
            LinearLayout view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            id = R.id.paypal_channel_layout;
            FrameLayout view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }
            id = R.id.shape_image;
            ShapeImageView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }
            id = R.id.product_recycler_view;
            RecyclerView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }
            id = R.id.footer_text;
            LanguageTextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }
            id = R.id.btn_pay;
            TextView view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }
            id = R.id.pay_selector;
            FrameLayout paySelector = ViewBindings.findChildViewById(rootView, id);
            if (paySelector == null) {
                break missingId;
            }
            id = R.id.tv_vip_des;
            TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDes == null) {
                break missingId;
            }
            id = R.id.paypal_tip;
            TextView paypalTip = ViewBindings.findChildViewById(rootView, id);
            if (paypalTip == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            return new PageVipShopBinding(paySelector, tvVipDes, paypalTip, bottomLayout, (ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
