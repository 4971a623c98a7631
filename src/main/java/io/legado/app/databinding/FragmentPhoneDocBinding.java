package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.StrokeTextView;

public final class FragmentPhoneDocBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FastScrollRecyclerView docList;

    @NonNull
    public final StrokeTextView strokeText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Eight positional arguments are renamed on assignment: clHeaderBar to headerLayout,
     * ftrlDocList to docList, titleTextView to titleText, tvPlaceBack to strokeText, tvPlaceNo to
     * emptyText, tvRecordHint to hintText and viewDividerLine to divider. Three are TextView, so
     * their order must match.
     */
    public FragmentPhoneDocBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clHeaderBar,
            @NonNull FastScrollRecyclerView ftrlDocList,
            @NonNull TextView titleTextView,
            @NonNull StrokeTextView tvPlaceBack,
            @NonNull TextView tvPlaceNo,
            @NonNull TextView tvRecordHint,
            @NonNull View viewDividerLine
    ) {
        this.rootView = rootView;
        this.headerLayout = clHeaderBar;
        this.docList = ftrlDocList;
        this.titleText = titleTextView;
        this.strokeText = tvPlaceBack;
        this.emptyText = tvPlaceNo;
        this.hintText = tvRecordHint;
        this.divider = viewDividerLine;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
