/*
 * Footer delegate for a paging list: it binds a spinner and a text to the load item's state and
 * retries the next page when the footer is clicked after a failure. The recycler view saved on
 * attach is how a click reaches the LoadDelegationAdapter to trigger loading, so
 * onAttachedToRecyclerView must run before any click.
 */
package io.legado.app.ui.main.ting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;

import com.kevin.delegationadapter.extras.load.LoadMoreDelegate;
import com.kevin.delegationadapter.extras.load.LoadMoreItem;

public final class LoadMoreAdapter extends LoadMoreDelegate {
    /**
     * Null until onAttachedToRecyclerView runs; onItemClick reads its adapter.
     */
    public RecyclerView recyclerView;

    /**
     * Holds the spinner and text views, found once when the footer layout is inflated.
     */
    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final RotateLoading loadingView;
        public final TextView textView;

        public LoadMoreViewHolder(View view) {
            super(view);
            this.loadingView = (RotateLoading) view.findViewById(R.id.rotate_loading);
            this.textView = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, LoadMoreItem item) {
        LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
        LoadMoreItem loadMoreItem = item;
        super.onBindViewHolder(loadMoreViewHolder, position, loadMoreItem);
        // States 1, 4 and 2 each set both views; any other state leaves them as they were last
        // bound.
        int state = loadMoreItem.state;
        TextView textView = loadMoreViewHolder.textView;
        View view = loadMoreViewHolder.loadingView;
        if (state == 1) {
            view.setVisibility(View.VISIBLE);
            // The spinner alone shows this state, so any earlier message is cleared.
            textView.setText("");
        } else if (state == 4) {
            view.setVisibility(View.GONE);
            // Hides the spinner and shows a fixed message; clicks in this state retry loading.
            textView.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
        } else if (state == 2) {
            view.setVisibility(View.GONE);
            // Hides the spinner and shows a different fixed message; clicks in this state do
            // nothing.
            textView.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new LoadMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_load_more_reco, viewGroup, false));
    }

    @Override
    public final void onItemClick(@NonNull View view, LoadMoreItem item) {
        // Clicking the footer after a failed load retries loading
        if (item.state == 4) {
            ((LoadDelegationAdapter) this.recyclerView.getAdapter()).triggerLoadNextPage();
        }
    }
}
