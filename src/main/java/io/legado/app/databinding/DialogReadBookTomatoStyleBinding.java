/*
 * Collects the views of the reading-style dialog layout into typed final fields: a converter
 * widget, five ThemeButtons, a brightness ReaderSeekBar, text-size ImageViews and TextViews, a
 * RecyclerView, frames and a divider, all under a LinearLayout root. bind is the only factory: it
 * looks up seventeen children by id in a fixed order, stops at the first one that is absent and
 * throws an exception naming it, and otherwise passes them to the constructor in the constructor's
 * own parameter order. getRoot returns the root that bind was given.
 */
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
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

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
    public final RecyclerView rvStyle;

    @NonNull
    public final TextView fabAutoPage;

    @NonNull
    public final ImageView textSizeMinus;

    @NonNull
    public final ImageView textSizePlus;

    @NonNull
    public final ThemeButton rbAnim0;

    @NonNull
    public final ThemeButton rbAnim1;

    @NonNull
    public final ThemeButton rbNoAnim;

    @NonNull
    public final ThemeButton rbScrollNone;

    @NonNull
    public final ThemeButton rbSimulationAnim;

    @NonNull
    public final ReaderSeekBar seekbarBrightness;

    @NonNull
    public final TextView tvTextSize;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView tvReadStyleConfig;

    /**
     * Parameters are assigned by position, not by name: for example nextImage becomes
     * textSizeMinus, prevImage becomes textSizePlus, chapterList becomes rvStyle, and styleButton1
     * through styleButton5 become rbAnim0, rbAnim1, rbNoAnim, rbScrollNone and rbSimulationAnim.
     * Any caller must therefore order its arguments exactly as bind does.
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
            @NonNull TextView tvReadStyleConfig,
            @NonNull View divider,
            @NonNull FrameLayout overlayFrame) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.chineseConverter = chineseConverter;
        this.contentFrame = contentFrame;
        this.rvStyle = chapterList;
        this.fabAutoPage = infoText;
        this.textSizeMinus = nextImage;
        this.textSizePlus = prevImage;
        this.rbAnim0 = styleButton1;
        this.rbAnim1 = styleButton2;
        this.rbNoAnim = styleButton3;
        this.rbScrollNone = styleButton4;
        this.rbSimulationAnim = styleButton5;
        this.seekbarBrightness = seekBar;
        this.tvTextSize = titleText;
        this.divider = divider;
        this.overlayFrame = overlayFrame;
        this.tvReadStyleConfig = tvReadStyleConfig;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadBookTomatoStyleBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id into id first, so a break leaves id pointing at the view that
        // was not found; if chinese_converter through rb_simulation_anim are present but
        // bottom_layout is absent, the exception names bottom_layout and no later lookup runs.
        missingId: {
            id = R.id.chinese_converter;
            ChineseConverter view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.fab_auto_page;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.content_frame;
            FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.rb_anim0;
            ThemeButton view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.rb_anim1;
            ThemeButton view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.rb_no_anim;
            ThemeButton view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.rb_scroll_none;
            ThemeButton view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            id = R.id.rb_simulation_anim;
            ThemeButton view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.rv_style;
            RecyclerView view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            id = R.id.seekbar_brightness;
            ReaderSeekBar view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            id = R.id.text_size_minus;
            ImageView view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }
            id = R.id.text_size_plus;
            ImageView view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }
            id = R.id.tv_text_size;
            TextView view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }
            // The divider is looked up as a plain View, so any view type carrying this id
            // satisfies the check.
            id = R.id.divider;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }
            id = R.id.overlay_frame;
            FrameLayout view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }
            id = R.id.tv_read_style_config;
            TextView view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }
            // Argument order differs from lookup order at the end: view16 (tv_read_style_config)
            // goes before view14 (divider) and view15 (overlay_frame) because the constructor
            // takes tvReadStyleConfig, then divider, then overlayFrame. The root must be a
            // LinearLayout or the cast throws.
            return new DialogReadBookTomatoStyleBinding((LinearLayout) rootView, view0, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view16, view14, view15);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // shows which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
