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

public final class DialogReadAloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SeekBar timerBar;

    private DialogReadAloudBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar, @NonNull SeekBar timerBar) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.timerBar = timerBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadAloudBinding bind(@NonNull View rootView) {
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        SeekBar timerBar = rootView.findViewById(R.id.timer_bar);
        return new DialogReadAloudBinding((LinearLayout) rootView, seekBar, timerBar);
    }
}
