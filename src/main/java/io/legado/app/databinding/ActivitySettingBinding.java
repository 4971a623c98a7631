package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * Holds twelve view references. Parameter order matches field order, so arguments map one to one.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final FrameLayout firstContainer;
    @NonNull
    public final FrameLayout secondContainer;
    @NonNull
    public final LanguageTextView secondText;
    @NonNull
    public final FrameLayout thirdContainer;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FrameLayout fourthContainer;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final FrameLayout fifthContainer;
    @NonNull
    public final TextView fifthText;

    /**
     * Five parameters are FrameLayout and three are TextView, so passing two containers or two
     * texts in the wrong order still compiles and binds the wrong view. The fourth slot has
     * arrowIcon and no text view.
     */
    public ActivitySettingBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull TextView firstText,
            @NonNull FrameLayout firstContainer,
            @NonNull FrameLayout secondContainer,
            @NonNull LanguageTextView secondText,
            @NonNull FrameLayout thirdContainer,
            @NonNull TextView thirdText,
            @NonNull FrameLayout fourthContainer,
            @NonNull ImageView arrowIcon,
            @NonNull FrameLayout fifthContainer,
            @NonNull TextView fifthText
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
        this.thirdContainer = thirdContainer;
        this.thirdText = thirdText;
        this.fourthContainer = fourthContainer;
        this.arrowIcon = arrowIcon;
        this.fifthContainer = fifthContainer;
        this.fifthText = fifthText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the LinearLayout passed first.
        return rootLayout;
    }

}
