/*
 * Holds the settings screen's views in public final fields, with a LinearLayout root that getRoot
 * returns. There is no inflate or bind, so the caller has to locate every view and pass them all
 * to the constructor in order.
 */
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

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final TextView gender;
    @NonNull
    public final FrameLayout genderLayout;
    @NonNull
    public final FrameLayout googleLayout;
    @NonNull
    public final LanguageTextView googleTV;
    @NonNull
    public final FrameLayout languageLayout;
    @NonNull
    public final TextView languageTv;
    @NonNull
    public final FrameLayout nightModeLayout;
    @NonNull
    public final ImageView nightSwitch;
    @NonNull
    public final FrameLayout versionLayout;
    @NonNull
    public final TextView versionTV;

    /**
     * The generic parameter names map onto the fields in pairs, and the order inside each pair is
     * not uniform. firstText comes before firstContainer and fills gender and genderLayout, but
     * secondContainer comes before secondText and fills googleLayout and googleTV. The later pairs
     * follow the container-first pattern, and arrowIcon becomes nightSwitch. All five containers
     * are FrameLayouts, so passing them in the wrong order still compiles.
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
        this.commonTitleBar = titleBar;
        this.gender = firstText;
        this.genderLayout = firstContainer;
        this.googleLayout = secondContainer;
        this.googleTV = secondText;
        this.languageLayout = thirdContainer;
        this.languageTv = thirdText;
        this.nightModeLayout = fourthContainer;
        this.nightSwitch = arrowIcon;
        this.versionLayout = fifthContainer;
        this.versionTV = fifthText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
