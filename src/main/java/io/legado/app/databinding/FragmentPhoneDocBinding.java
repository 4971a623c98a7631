/*
 * Binds a ConstraintLayout root with a LinearLayout header, a FastScrollRecyclerView, a
 * StrokeTextView, three TextViews and a divider. bind looks up seven children by id and throws an
 * exception naming the first absent one, or builds the binding by passing the views in lookup
 * order to the constructor. getRoot returns the root that bind received.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.StrokeTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class FragmentPhoneDocBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layTop;

    @NonNull
    public final TextView tvEmptyMsg;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final StrokeTextView tvGoBack;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final View divider;

    /**
     * Views are stored by position: clHeaderBar goes to layTop, ftrlDocList to recyclerView,
     * titleTextView to tvEmptyMsg, tvPlaceBack to tvGoBack, tvPlaceNo to tvPath, tvRecordHint to
     * tvSelectedCount and viewDividerLine to divider. The lookup order in bind matches this order.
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
        this.layTop = clHeaderBar;
        this.recyclerView = ftrlDocList;
        this.tvEmptyMsg = titleTextView;
        this.tvGoBack = tvPlaceBack;
        this.tvPath = tvPlaceNo;
        this.tvSelectedCount = tvRecordHint;
        this.divider = viewDividerLine;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneDocBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id in id before searching, so after a break the message names
        // the view that was absent; for example, with lay_top and recycler_view present but
        // tv_empty_msg absent, the exception names tv_empty_msg.
        missingId: {
            id = R.id.lay_top;
            LinearLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            FastScrollRecyclerView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_empty_msg;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.tv_go_back;
            StrokeTextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.tv_path;
            TextView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.tv_selected_count;
            TextView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.divider;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new FragmentPhoneDocBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5, view6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
