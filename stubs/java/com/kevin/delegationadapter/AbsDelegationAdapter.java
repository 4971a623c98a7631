// Stand-in for DelegationAdapter's AbsDelegationAdapter (library not served by a reachable registry): hands each row to the first delegate that takes its item.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsDelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<AdapterDelegate> delegates = new ArrayList<>();

    public AbsDelegationAdapter addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    public abstract Object getItem(int position);

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for item at position " + position + ": " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (AdapterDelegate delegate : delegates) {
            delegate.onAttachedToRecyclerView(recyclerView);
        }
    }
}
