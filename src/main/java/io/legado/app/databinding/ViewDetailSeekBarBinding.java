/*
 * Gives typed access to the detail seek bar layout: the root row and its one seek bar. Both
 * inflate overloads end in bind, and the one-argument form inflates with no parent and no
 * attaching.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

public final class ViewDetailSeekBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar seekBar;

    private ViewDetailSeekBarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.seekBar = seekBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding the view by hand keeps root as the layout's own top view,
        // which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.view_detail_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailSeekBarBinding bind(@NonNull View rootView) {
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        // bind expects rootView to be a LinearLayout; any other root fails this cast with
        // ClassCastException.
        return new ViewDetailSeekBarBinding((LinearLayout) rootView, seekBar);
    }
}
