package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

public final class ItemTimingListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final LanguageTextView timeText;

    /**
     * selectImg becomes checkImage and timerName becomes timeText. The two differ in type, so a
     * swapped call fails to compile.
     */
    public ItemTimingListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView selectImg,
            @NonNull LanguageTextView timerName
    ) {
        this.rootView = rootView;
        this.checkImage = selectImg;
        this.timeText = timerName;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
