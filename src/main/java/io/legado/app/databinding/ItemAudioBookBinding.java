/*
 * Binds item_audio_book: a LinearLayout root holding a SimpleDraweeView cover and four TextViews
 * for name, description, info and rating. Either inflate overload reads the layout and passes its
 * root to bind. bind looks the five children up one by one in the order cover, name, desc, info,
 * rating, and stops at the first that is missing with a NullPointerException that names it. Once
 * built, the binding only holds these references in final fields set once by the constructor.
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

public final class ItemAudioBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView bookCover;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final TextView bookInfo;

    @NonNull
    public final TextView bookRating;

    /**
     * Public and unchecked; the arguments go straight into the final fields.
     */
    public ItemAudioBookBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView bookCover,
            @NonNull TextView bookName,
            @NonNull TextView bookDesc,
            @NonNull TextView bookInfo,
            @NonNull TextView bookRating
    ) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.bookDesc = bookDesc;
        this.bookInfo = bookInfo;
        this.bookRating = bookRating;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioBookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, a null parent fails at addView below.
        View root = inflater.inflate(R.layout.item_audio_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioBookBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The generic return of findChildViewById types the result as SimpleDraweeView here
            // without an explicit cast.
            id = R.id.book_cover;
            SimpleDraweeView bookCover = ViewBindings.findChildViewById(rootView, id);
            if (bookCover == null) {
                break missingId;
            }

            // Each lookup overwrites id first, so a break reports the most recent id.
            id = R.id.book_name;
            TextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_desc;
            TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
            if (bookDesc == null) {
                break missingId;
            }

            id = R.id.book_info;
            TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
            if (bookInfo == null) {
                break missingId;
            }

            id = R.id.book_rating;
            TextView bookRating = ViewBindings.findChildViewById(rootView, id);
            if (bookRating == null) {
                break missingId;
            }

            // Reached only when all five children were found; the root must be a LinearLayout.
            return new ItemAudioBookBinding((LinearLayout) rootView, bookCover, bookName, bookDesc, bookInfo, bookRating);
        }
        // Example: if book_info is absent, cover, name and desc were found, id equals
        // R.id.book_info, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
