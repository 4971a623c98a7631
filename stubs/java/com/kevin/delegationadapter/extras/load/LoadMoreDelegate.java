// Stand-in for DelegationAdapter's load-more footer delegate (library not served by a reachable registry): a row that is clickable.
package com.kevin.delegationadapter.extras.load;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

public abstract class LoadMoreDelegate extends AdapterDelegate<LoadMoreItem, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, LoadMoreItem item) {
        holder.itemView.setOnClickListener(v -> onItemClick(v, item));
    }

    public void onItemClick(@NonNull View view, LoadMoreItem item) {
    }
}
