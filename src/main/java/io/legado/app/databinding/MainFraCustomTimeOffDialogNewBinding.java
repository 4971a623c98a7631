/*
 * Wraps main_fra_custom_time_off_dialog_new: a root LinearLayout with a close ImageView, hour and
 * minute NumberWheelView pickers, and cancel and OK TextViews. The inflate overloads create the
 * tree and delegate to bind. Bind finds all five children in a fixed order and returns a binding
 * that exposes them as public fields.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import io.legado.app.R;

public final class MainFraCustomTimeOffDialogNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mainIvClose;

    @NonNull
    public final NumberWheelView mainPickerHour;

    @NonNull
    public final NumberWheelView mainPickerMinute;

    @NonNull
    public final TextView mainTvCancel;

    @NonNull
    public final TextView mainTvOk;

    public MainFraCustomTimeOffDialogNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView mainIvClose,
            @NonNull NumberWheelView mainPickerHour,
            @NonNull NumberWheelView mainPickerMinute,
            @NonNull TextView mainTvCancel,
            @NonNull TextView mainTvOk
    ) {
        this.rootView = rootView;
        this.mainIvClose = mainIvClose;
        this.mainPickerHour = mainPickerHour;
        this.mainPickerMinute = mainPickerMinute;
        this.mainTvCancel = mainTvCancel;
        this.mainTvOk = mainTvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFraCustomTimeOffDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFraCustomTimeOffDialogNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params for the root here; the addView branch does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.main_fra_custom_time_off_dialog_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFraCustomTimeOffDialogNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close, hour, minute, cancel, ok, and the first absent view ends the block
        // with id set to it. If main_picker_minute is missing, the message names it, and cancel
        // and ok are never searched.
        missingId:
        {
            id = R.id.main_iv_close;
            ImageView mainIvClose = ViewBindings.findChildViewById(rootView, id);
            if (mainIvClose == null) {
                break missingId;
            }

            id = R.id.main_picker_hour;
            // The NumberWheelView type comes from this assignment, so a view of another class
            // under this id throws ClassCastException rather than yielding null.
            NumberWheelView mainPickerHour = ViewBindings.findChildViewById(rootView, id);
            if (mainPickerHour == null) {
                break missingId;
            }

            id = R.id.main_picker_minute;
            NumberWheelView mainPickerMinute = ViewBindings.findChildViewById(rootView, id);
            if (mainPickerMinute == null) {
                break missingId;
            }

            id = R.id.main_tv_cancel;
            TextView mainTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainTvCancel == null) {
                break missingId;
            }

            id = R.id.main_tv_ok;
            TextView mainTvOk = ViewBindings.findChildViewById(rootView, id);
            if (mainTvOk == null) {
                break missingId;
            }

            // The two NumberWheelViews share a type, and so do the two TextViews. Swapping hour
            // with minute or cancel with ok in this call would compile but bind them to the wrong
            // fields.
            return new MainFraCustomTimeOffDialogNewBinding((LinearLayout) rootView, mainIvClose, mainPickerHour, mainPickerMinute, mainTvCancel, mainTvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
