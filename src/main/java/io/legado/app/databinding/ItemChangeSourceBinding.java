/*
 * Gives the change-source row in item_change_source typed access to five children under a
 * LinearLayout root: an origin text view, an icon image, a text view held as ivChecked, a score
 * image and a text view held as ivMark. Inflation ends in bind, which finds the children in a
 * fixed order and throws at the first one missing. The public constructor also lets a holder be
 * built from views obtained elsewhere.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemChangeSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView ivChecked;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final TextView ivMark;

    public ItemChangeSourceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvOrigin,
            @NonNull ImageView ivIcon,
            @NonNull TextView ivChecked,
            @NonNull ImageView ivScore,
            @NonNull TextView ivMark
    ) {
        this.rootView = rootView;
        this.tvOrigin = tvOrigin;
        this.ivIcon = ivIcon;
        this.ivChecked = ivChecked;
        this.ivScore = ivScore;
        this.ivMark = ivMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Refusing attachment here keeps the returned view the layout root, which bind needs for
        // its lookups and the root cast.
        View root = inflater.inflate(R.layout.item_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tv_origin, iv_icon, iv_checked, iv_score, iv_mark; a break skips the
        // remainder, so with iv_score and iv_mark both absent the message names iv_score only.
        missingId:
        {
            id = R.id.tv_origin;
            TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
            if (tvOrigin == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            // The field declared as ivChecked is a TextView, so the view under iv_checked in the
            // layout must be a TextView or an assignment-time cast will fail.
            TextView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_score;
            ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.iv_mark;
            // Like ivChecked, the view under iv_mark is taken as a TextView.
            TextView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; swapping the two TextView or two ImageView
            // arguments would still compile but bind the wrong views.
            return new ItemChangeSourceBinding((LinearLayout) rootView, tvOrigin, ivIcon, ivChecked, ivScore, ivMark);
        }
        // id holds the ID of the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
