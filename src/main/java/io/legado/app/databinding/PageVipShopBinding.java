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

/**
 * Holds eighteen views, and getRoot returns rootLayout. Many share a type: two ConstraintLayouts,
 * three FrameLayout-typed fields, four LanguageTextViews and two TextViews.
 */
public final class PageVipShopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView bgImage;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LanguageTextView subtitleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ShapeImageView shapeImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final LanguageTextView footerText;

    /**
     * Arguments are positional and are stored without checks. Because of the repeated types,
     * swapping frameContainer and bottomFrame, or priceText and originalPriceText, compiles but
     * binds the wrong views.
     */
    public PageVipShopBinding(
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
            @NonNull LanguageTextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.shapeFrame = shapeFrame;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.linearContainer = linearContainer;
        this.bottomFrame = bottomFrame;
        this.shapeImage = shapeImage;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
