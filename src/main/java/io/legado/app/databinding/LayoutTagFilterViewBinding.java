/*
 * Binds the tag filter panel: a LinearLayout root holding a divider, a category description text,
 * a content layout and four RecyclerViews. inflate creates the tree unattached, adds it to parent
 * if asked, and then hands it to bind. bind checks seven child ids in order and builds the binding
 * only when all of them exist, throwing on the first one missing.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class LayoutTagFilterViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LanguageTextView categoryDescTv;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView overRV;

    @NonNull
    public final RecyclerView sortRV;

    @NonNull
    public final RecyclerView tagRV;

    @NonNull
    public final RecyclerView wordRV;

    /**
     * Parameter names differ from the fields they fill: titleText goes to categoryDescTv, and
     * firstList through fourthList fill overRV, sortRV, tagRV and wordRV. Callers must therefore
     * pass the lists in that order.
     */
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
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.categoryDescTv = titleText;
        this.contentLayout = contentLayout;
        this.overRV = firstList;
        this.sortRV = secondList;
        this.tagRV = thirdList;
        this.wordRV = fourthList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTagFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and then added by hand when attachToParent is true, so
        // parent must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.layout_tag_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the child checks after any addView, so a missing id throws even though the
        // view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutTagFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id at the missing view. For
        // example, a missing tag_rv is reported after divider through sort_rv have passed.
        missingId: {
            id = R.id.divider;
            View view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.category_desc_tv;
            LanguageTextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.over_rv;
            RecyclerView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.sort_rv;
            RecyclerView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.tag_rv;
            RecyclerView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.word_rv;
            RecyclerView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            // The seven children go in the same order as the lookups above: divider,
            // category_desc_tv, content_layout, then over_rv, sort_rv, tag_rv and word_rv.
            return new LayoutTagFilterViewBinding((LinearLayout) rootView, view0, view1, view2, view3, view4, view5, view6);
        }
        // The message names only the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
