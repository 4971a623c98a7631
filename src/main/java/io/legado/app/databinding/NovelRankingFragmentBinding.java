/*
 * Wraps the novel_ranking_fragment layout, whose LinearLayout root contains a CommonTitleBar and
 * two RecyclerViews with ids rv_rank_list and recycler_view. inflate produces the view tree and
 * delegates to bind. bind checks the three children in that order and throws on the first absent
 * one, so a returned binding never has an unset field. The fields are final, so a binding refers
 * to the same views for its whole life.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.CommonTitleBar;

public final class NovelRankingFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    /**
     * rvRankList and recyclerView are two separate lists resolved from distinct ids. Swapping
     * those ids in the layout would swap which list each field refers to, with no error raised.
     */
    @NonNull
    public final RecyclerView rvRankList;

    @NonNull
    public final RecyclerView recyclerView;

    public NovelRankingFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull CommonTitleBar commonTitleBar,
            @NonNull RecyclerView rvRankList,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.rvRankList = rvRankList;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovelRankingFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.novel_ranking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NovelRankingFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.common_title_bar;
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            // Example: with the title bar present but rv_rank_list missing, id is
            // R.id.rv_rank_list at the break. recycler_view is never looked up, and the message
            // names rv_rank_list.
            id = R.id.rv_rank_list;
            RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
            if (rvRankList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new NovelRankingFragmentBinding((LinearLayout) rootView, commonTitleBar, rvRankList, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
