// Stand-in for DelegationAdapter's LoadDelegationAdapter (library not served by a reachable registry): a list of items plus a footer that asks its listener for more.
package com.kevin.delegationadapter.extras.load;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AbsDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoadDelegationAdapter extends AbsDelegationAdapter {
    public interface OnLoadListener {
        void onLoadMore();
    }

    private final List<Object> items = new ArrayList<>();
    private final LoadMoreItem loadMoreItem = new LoadMoreItem();
    private LoadMoreDelegate loadDelegate;
    private OnLoadListener onLoadListener;
    /** Whether added items animate in; the stand-in draws no item animation and only keeps it. */
    public boolean newAnim = true;

    public void setLoadDelegate(LoadMoreDelegate delegate) {
        loadDelegate = delegate;
        addDelegate(delegate);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void triggerLoadNextPage() {
        loadMoreItem.state = 1;
        if (loadDelegate != null) {
            notifyItemChanged(items.size());
        }
        if (onLoadListener != null) {
            onLoadListener.onLoadMore();
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<?> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
        // A page arrived: the footer is idle again and asks for the next one when it shows.
        loadMoreItem.state = 0;
    }

    public void add(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void remove(Object item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : loadMoreItem;
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadDelegate != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? super.getItemViewType(position) : delegates.indexOf(loadDelegate);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == delegates.indexOf(loadDelegate) && loadMoreItem.state == 0 && onLoadListener != null) {
            holder.itemView.post(this::triggerLoadNextPage);
        }
    }
}
