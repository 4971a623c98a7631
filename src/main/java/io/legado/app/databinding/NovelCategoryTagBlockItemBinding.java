/*
 * Wraps novel_category_tag_block_item: a root LinearLayout holding the TextView title_text and the
 * RecyclerView tag_list. Either inflate overload builds the view tree and calls bind. Bind finds
 * both children in order and constructs the binding, or throws a NullPointerException for the
 * first one absent.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class NovelCategoryTagBlockItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView tagList;

    public NovelCategoryTagBlockItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull RecyclerView tagList
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.tagList = tagList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelCategoryTagBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelCategoryTagBlockItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent lets the root take layout params from it, while attaching is done
        // only by the addView branch, which needs a non-null parent.
        View root = inflater.inflate(R.layout.novel_category_tag_block_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelCategoryTagBlockItemBinding bind(@NonNull View rootView) {
        int id;
        // Id is set before each lookup, so when title_text is found but tag_list is not, the break
        // leaves id at tag_list and the message names it.
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tag_list;
            // Typing comes from this variable, so a view under tag_list that is not a RecyclerView
            // throws ClassCastException here.
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            // The two children have distinct types, so they cannot be passed in swapped order. The
            // root must be a LinearLayout for the cast to succeed.
            return new NovelCategoryTagBlockItemBinding((LinearLayout) rootView, titleText, tagList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
