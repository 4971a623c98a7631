package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.litao.slider.NiftySlider;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class DialogListenBooksPlaybackSpeedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NiftySlider speedSlider;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final LanguageTextView valueText;

    /**
     * Arguments are matched by position: titleText comes before speedSlider and valueText. Both
     * text views are LanguageTextView, so swapping them still compiles.
     */
    public DialogListenBooksPlaybackSpeedBinding(
            @NonNull LinearLayout rootView,
            @NonNull LanguageTextView titleText,
            @NonNull NiftySlider speedSlider,
            @NonNull LanguageTextView valueText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.speedSlider = speedSlider;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
