package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class FragmentSmartRecognitionBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RefreshProgressBar progressBar;

    @NonNull
    public final FastScrollRecyclerView resultList;

    @NonNull
    public final View divider;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Field names differ from the parameters: pickerDimLayout becomes contentLayout,
     * pickerMsgLayout bottomLayout, selectLayout emptyLayout, refresh progressBar,
     * recyclerViewTool resultList and view divider. Three LinearLayout, three TextView and two
     * View parameters share types, so reordering them compiles without error.
     */
    public FragmentSmartRecognitionBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView titleTextView,
            @NonNull LinearLayout pickerDimLayout,
            @NonNull LinearLayout pickerMsgLayout,
            @NonNull FastScrollRecyclerView recyclerViewTool,
            @NonNull RefreshProgressBar refresh,
            @NonNull LinearLayout selectLayout,
            @NonNull View shadowBottom,
            @NonNull FrameLayout shadowViewCour,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull View view
    ) {
        this.rootView = rootView;
        this.bottomLayout = pickerMsgLayout;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.contentLayout = pickerDimLayout;
        this.emptyLayout = selectLayout;
        this.progressBar = refresh;
        this.resultList = recyclerViewTool;
        this.divider = view;
        this.titleText = titleTextView;
        // overlayFrame comes from shadowViewCour and is a FrameLayout, while shadowView comes from
        // shadowBottom and is a plain View.
        this.overlayFrame = shadowViewCour;
        this.shadowView = shadowBottom;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
