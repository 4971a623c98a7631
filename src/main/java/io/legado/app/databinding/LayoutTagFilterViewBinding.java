package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;

/**
 * The root is a LinearLayout, unlike the ConstraintLayout roots of most sibling bindings, and it
 * holds four RecyclerViews in the fields firstList to fourthList.
 */
public final class LayoutTagFilterViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LanguageTextView titleText;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    public LayoutTagFilterViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull LanguageTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList
    ) {
        // The four RecyclerView arguments share one type, so their order alone decides which list
        // lands in which field.
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
