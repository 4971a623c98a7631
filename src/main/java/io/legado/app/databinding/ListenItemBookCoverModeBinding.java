/*
 * Wraps listen_item_book_cover_mode, a root LinearLayout holding a Fresco SimpleDraweeView cover,
 * a name TextView, a score ImageView and a score TextView. Both inflate overloads build the tree
 * and call bind. Bind resolves the four children in order and constructs the binding, or throws a
 * NullPointerException for the first one missing.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;

public final class ListenItemBookCoverModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView scoreText;

    public ListenItemBookCoverModeBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView coverImage,
            @NonNull TextView nameText,
            @NonNull ImageView scoreIcon,
            @NonNull TextView scoreText
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.scoreIcon = scoreIcon;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListenItemBookCoverModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListenItemBookCoverModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach false gives the root the parent's layout params, and
        // attaching is done only by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.listen_item_book_cover_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListenItemBookCoverModeBinding bind(@NonNull View rootView) {
        int id;
        // Id is updated before every lookup, so the break leaves it at the first absent view. If
        // score_icon is missing, cover_image and name_text have passed, the message names
        // score_icon, and score_text is not searched.
        missingId:
        {
            id = R.id.cover_image;
            // If the view with this id is not a SimpleDraweeView, the assignment throws
            // ClassCastException, because the generic lookup's type comes from this variable.
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.score_icon;
            ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            // nameText and scoreText share the TextView type, so swapping them in this call would
            // compile but fill the wrong fields. A root that is not a LinearLayout fails the cast.
            return new ListenItemBookCoverModeBinding((LinearLayout) rootView, coverImage, nameText, scoreIcon, scoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
