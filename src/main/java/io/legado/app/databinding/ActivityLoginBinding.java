package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final LanguageTextView actionText;
    @NonNull
    public final View dividerView;

    /**
     * Parameter order differs from field order: titleBar comes second here but is declared sixth.
     * titleText, subtitleText and footerText share the TextView type, so swapping them compiles
     * and binds the wrong view.
     */
    public ActivityLoginBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LottieAnimationView animationView,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LanguageTextView actionText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.animationView = animationView;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the ConstraintLayout passed first.
        return rootLayout;
    }

}
