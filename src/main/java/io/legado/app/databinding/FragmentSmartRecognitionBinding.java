/*
 * Binds a FrameLayout root with three LinearLayouts, three TextViews, a RefreshProgressBar, a
 * FastScrollRecyclerView, a nested FrameLayout and two plain views. bind searches eleven ids in a
 * fixed order, leaves the block at the first one it cannot find and throws an exception with that
 * id's resource name. When all are found, it passes them to the constructor in lookup order, and
 * each field ends up holding the view found under its matching id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class FragmentSmartRecognitionBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final TextView tvEmptyMsg;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final LinearLayout llRecognizeResult;

    @NonNull
    public final LinearLayout selectActionBar;

    @NonNull
    public final RefreshProgressBar progressBar;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Assignment is by position, not by parameter name: titleTextView becomes btnConfirm,
     * pickerDimLayout becomes llRecognizeResult, pickerMsgLayout becomes llTip, tvCancel becomes
     * tvEmptyMsg, tvConfirm becomes tvSelectedCount, shadowBottom becomes shadowView,
     * shadowViewCour becomes overlayFrame and view becomes divider. Callers must pass views in
     * this parameter order.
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
        this.llTip = pickerMsgLayout;
        this.tvEmptyMsg = tvCancel;
        this.tvSelectedCount = tvConfirm;
        this.llRecognizeResult = pickerDimLayout;
        this.selectActionBar = selectLayout;
        this.progressBar = refresh;
        this.recyclerView = recyclerViewTool;
        this.divider = view;
        this.btnConfirm = titleTextView;
        this.overlayFrame = shadowViewCour;
        this.shadowView = shadowBottom;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartRecognitionBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups matches the constructor's parameter order, btn_confirm first and
        // divider last, so view0 to view10 can be passed straight through; the first absent id
        // breaks out and later ids are not searched.
        missingId: {
            id = R.id.btn_confirm;
            TextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.ll_recognize_result;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.ll_tip;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            FastScrollRecyclerView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            RefreshProgressBar view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.select_action_bar;
            LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.shadow_view;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            id = R.id.overlay_frame;
            FrameLayout view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            id = R.id.tv_empty_msg;
            TextView view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.tv_selected_count;
            TextView view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            id = R.id.divider;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentSmartRecognitionBinding((FrameLayout) rootView, view0, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10);
        }
        // id still holds the value set just before the failed lookup, so getResourceName reports
        // exactly the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
