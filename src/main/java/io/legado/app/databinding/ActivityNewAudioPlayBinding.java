/*
 * Binds the activity_new_audio_play layout, exposing 23 child views beneath a LinearLayout root: a
 * title bar, ten image views, eight text views, a SeekBar, two FrameLayouts and a FloatView. bind
 * looks each one up by id in a fixed order inside a labeled block, breaks out on the first miss
 * and turns the remembered id into the exception message. Only a complete set of views reaches the
 * constructor, and both inflate overloads return bind's result.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.BookDetailTitleBarB;
import io.legado.app.ui.widget.FloatView;

public final class ActivityNewAudioPlayBinding implements ViewBinding {
    /**
     * The view fields are public and final, each set once in the constructor. rootView alone is
     * private and is reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BookDetailTitleBarB playTitleBar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvResName;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final SeekBar playerProgress;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvTotalTimeSeparated;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final FrameLayout retreatContainer;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final FrameLayout forwardContainer;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivChapter;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final ImageView ivClock;

    @NonNull
    public final TextView tvClock;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final FloatView clTime;

    /**
     * This constructor is public, so a caller must pass the root followed by all 23 views in
     * exactly this order. With ten ImageView and eight TextView parameters side by side, a
     * misplaced argument still compiles and binds the wrong view to a field.
     */
    public ActivityNewAudioPlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull BookDetailTitleBarB playTitleBar,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivLoading,
            @NonNull TextView tvResName,
            @NonNull TextView tvChapterName,
            @NonNull TextView tvFreeTime,
            @NonNull SeekBar playerProgress,
            @NonNull TextView tvStartTime,
            @NonNull TextView tvEndTime,
            @NonNull TextView tvTotalTimeSeparated,
            @NonNull ImageView ivPre,
            @NonNull FrameLayout retreatContainer,
            @NonNull ImageView ivPlay,
            @NonNull FrameLayout forwardContainer,
            @NonNull ImageView ivForward,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivChapter,
            @NonNull ImageView ivSpeed,
            @NonNull TextView tvSpeed,
            @NonNull ImageView ivClock,
            @NonNull TextView tvClock,
            @NonNull ImageView ivCollect,
            @NonNull FloatView clTime
    ) {
        this.rootView = rootView;
        this.playTitleBar = playTitleBar;
        this.ivCover = ivCover;
        this.ivLoading = ivLoading;
        this.tvResName = tvResName;
        this.tvChapterName = tvChapterName;
        this.tvFreeTime = tvFreeTime;
        this.playerProgress = playerProgress;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvTotalTimeSeparated = tvTotalTimeSeparated;
        this.ivPre = ivPre;
        this.retreatContainer = retreatContainer;
        this.ivPlay = ivPlay;
        this.forwardContainer = forwardContainer;
        this.ivForward = ivForward;
        this.ivNext = ivNext;
        this.ivChapter = ivChapter;
        this.ivSpeed = ivSpeed;
        this.tvSpeed = tvSpeed;
        this.ivClock = ivClock;
        this.tvClock = tvClock;
        this.ivCollect = ivCollect;
        this.clTime = clTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the view the inflate
        // overloads produced.
        return rootView;
    }

    @NonNull
    public static ActivityNewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAudioPlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching keeps parent's layout params on the root
        // while still returning the root itself. attachToParent set to true with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.activity_new_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewAudioPlayBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when a lookup fails it already holds the id to report.
        int id;
        missingId:
        {
            // The lookup order here, not the constructor's parameter order, decides which id is
            // reported when several views are missing. play_title_bar is checked first, so it is
            // the one named over any later miss.
            id = R.id.play_title_bar;
            BookDetailTitleBarB playTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (playTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_res_name;
            TextView tvResName = ViewBindings.findChildViewById(rootView, id);
            if (tvResName == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_free_time;
            TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTime == null) {
                break missingId;
            }

            id = R.id.player_progress;
            // The result is cast to SeekBar at this assignment. A view of another class under
            // player_progress throws ClassCastException instead of reaching the missingId path,
            // which handles only null.
            SeekBar playerProgress = ViewBindings.findChildViewById(rootView, id);
            if (playerProgress == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // tv_start_time, tv_end_time and tv_total_time_separated are all TextViews, so only
            // the id, not the type, tells them apart here and in the constructor's argument list.
            id = R.id.tv_total_time_separated;
            TextView tvTotalTimeSeparated = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimeSeparated == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.retreat_container;
            FrameLayout retreatContainer = ViewBindings.findChildViewById(rootView, id);
            if (retreatContainer == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.forward_container;
            FrameLayout forwardContainer = ViewBindings.findChildViewById(rootView, id);
            if (forwardContainer == null) {
                break missingId;
            }

            id = R.id.iv_forward;
            ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_chapter;
            ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
            if (ivChapter == null) {
                break missingId;
            }

            id = R.id.iv_speed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.iv_clock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.tv_clock;
            TextView tvClock = ViewBindings.findChildViewById(rootView, id);
            if (tvClock == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            // Last lookup. Passing this check means all 23 locals are non-null.
            id = R.id.cl_time;
            FloatView clTime = ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            // All null checks have passed. The root cast is the one place left that can fail,
            // throwing ClassCastException if the layout root is not a LinearLayout. The arguments
            // follow the constructor's order, which also matches the lookup order above.
            return new ActivityNewAudioPlayBinding((LinearLayout) rootView, playTitleBar, ivCover, ivLoading, tvResName, tvChapterName, tvFreeTime, playerProgress, tvStartTime, tvEndTime, tvTotalTimeSeparated, ivPre, retreatContainer, ivPlay, forwardContainer, ivForward, ivNext, ivChapter, ivSpeed, tvSpeed, ivClock, tvClock, ivCollect, clTime);
        }
        // Reached only through break. getResourceName turns id into the package:id/name form, so a
        // missing tv_speed, for example, gives a message ending in "id/tv_speed".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never get a binding with some
        // views missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
