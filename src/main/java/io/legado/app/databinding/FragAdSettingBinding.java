/*
 * Holds the views of a ConstraintLayout-rooted panel with an icon, a title TextView, two
 * ShapeTextView buttons and a divider. It has only a constructor, which stores the views it is
 * given by position, and getRoot.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

public final class FragAdSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView positiveButton;

    @NonNull
    public final ShapeTextView negativeButton;

    @NonNull
    public final View divider;

    /**
     * The third to fifth arguments become titleText, positiveButton and negativeButton in that
     * order, so confirmNativeBtn is the positive button and confirmRewardBtn the negative one.
     */
    public FragAdSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView headerText,
            @NonNull ShapeTextView confirmNativeBtn,
            @NonNull ShapeTextView confirmRewardBtn,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = headerText;
        this.positiveButton = confirmNativeBtn;
        this.negativeButton = confirmRewardBtn;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
