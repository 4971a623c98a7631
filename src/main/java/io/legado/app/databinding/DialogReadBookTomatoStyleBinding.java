package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeButton;
import io.legado.app.ui.book.read.ReaderSeekBar;
import io.legado.app.ui.book.read.config.ChineseConverter;

public final class DialogReadBookTomatoStyleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ChineseConverter chineseConverter;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView chapterList;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView prevImage;

    @NonNull
    public final ThemeButton styleButton1;

    @NonNull
    public final ThemeButton styleButton2;

    @NonNull
    public final ThemeButton styleButton3;

    @NonNull
    public final ThemeButton styleButton4;

    @NonNull
    public final ThemeButton styleButton5;

    @NonNull
    public final ReaderSeekBar seekBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Arguments follow this parameter list, not the field order. The five ThemeButton parameters
     * map one-to-one to styleButton1 to styleButton5, so their order decides which button is
     * which. nextImage is passed before prevImage, and both are ImageView. infoText and titleText
     * are both TextView, so a swap at the call site compiles without error.
     */
    public DialogReadBookTomatoStyleBinding(
            @NonNull LinearLayout rootView, @NonNull ChineseConverter chineseConverter,
            @NonNull TextView infoText, @NonNull FrameLayout contentFrame,
            @NonNull ThemeButton styleButton1, @NonNull ThemeButton styleButton2,
            @NonNull ThemeButton styleButton3, @NonNull ThemeButton styleButton4,
            @NonNull ThemeButton styleButton5, @NonNull LinearLayout bottomLayout,
            @NonNull RecyclerView chapterList, @NonNull ReaderSeekBar seekBar,
            @NonNull ImageView nextImage, @NonNull ImageView prevImage,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull FrameLayout overlayFrame) {
        // Every field is final and assigned only here, so the binding keeps the same views for its
        // whole life.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chineseConverter = chineseConverter;
        this.contentFrame = contentFrame;
        this.chapterList = chapterList;
        this.infoText = infoText;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        this.styleButton1 = styleButton1;
        this.styleButton2 = styleButton2;
        this.styleButton3 = styleButton3;
        this.styleButton4 = styleButton4;
        this.styleButton5 = styleButton5;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.divider = divider;
        this.overlayFrame = overlayFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
