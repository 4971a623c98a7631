/*
 * Binds the dialog_read_aloud layout to typed fields. inflate builds the tree, bind collects two
 * SeekBars and six TextViews by id, and the constructor stores them with the LinearLayout root.
 * Because the constructor is private, inflate and bind are the only ways to obtain an instance.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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

    @NonNull
    public final TextView tvPlayPause;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvExit;

    /**
     * Private, so every instance comes from bind; the parameter order here is the order bind
     * passes its lookups in.
     */
    private DialogReadAloudBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar, @NonNull SeekBar timerBar,
                                   @NonNull TextView tvPlayPause, @NonNull TextView tvStop, @NonNull TextView tvMenu,
                                   @NonNull TextView tvSetting, @NonNull TextView tvClose, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.timerBar = timerBar;
        this.tvPlayPause = tvPlayPause;
        this.tvStop = tvStop;
        this.tvMenu = tvMenu;
        this.tvSetting = tvSetting;
        this.tvClose = tvClose;
        this.tvExit = tvExit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree with no parent, so the inflater creates no LayoutParams for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches manually below when asked. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadAloudBinding bind(@NonNull View rootView) {
        // Each child is found with findViewById on the root, and the results go straight into the
        // constructor. The argument order must therefore match the parameter order by hand:
        // seek_bar before timer_bar, then the six TextViews. These share a type, so a swap would
        // still compile.
        return new DialogReadAloudBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.seek_bar), rootView.findViewById(R.id.timer_bar),
                rootView.findViewById(R.id.tv_play_pause), rootView.findViewById(R.id.tv_stop),
                rootView.findViewById(R.id.tv_menu), rootView.findViewById(R.id.tv_setting),
                rootView.findViewById(R.id.tv_close), rootView.findViewById(R.id.tv_exit));
    }
}
