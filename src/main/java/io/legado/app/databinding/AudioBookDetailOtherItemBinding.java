/*
 * Binds an item layout made of a LinearLayout root with a Fresco SimpleDraweeView and a TextView.
 * inflate creates the row and passes it to bind. bind finds the picture view first and then the
 * name text, and aborts with a NullPointerException naming the first id it cannot find. The
 * constructor is public, so a binding can also be assembled from views that the caller already
 * holds.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import io.legado.app.R;

public final class AudioBookDetailOtherItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Fresco's SimpleDraweeView, so the layout's iv_book_pic element must be that class
     * or a subclass for the generic lookup's result to be assignable.
     */
    @NonNull
    public final SimpleDraweeView ivBookPic;

    @NonNull
    public final TextView tvBookName;

    public AudioBookDetailOtherItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView ivBookPic,
            @NonNull TextView tvBookName
    ) {
        this.rootView = rootView;
        this.ivBookPic = ivBookPic;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioBookDetailOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioBookDetailOtherItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the inflated item root is what reaches bind. Adding it to the
        // parent happens only on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.audio_book_detail_other_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioBookDetailOtherItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The picture is checked before the name. If both are missing, the message reports
            // iv_book_pic.
            id = R.id.iv_book_pic;
            SimpleDraweeView ivBookPic = ViewBindings.findChildViewById(rootView, id);
            if (ivBookPic == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            return new AudioBookDetailOtherItemBinding((LinearLayout) rootView, ivBookPic, tvBookName);
        }
        // Built from the id left by the failed step, giving a message such as one ending in
        // id/tv_book_name when only the name view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
