/*
 * Forwards a click on a ranking row to the adapter's listener with the position and item captured
 * when the handler was made; it changes no selection and redraws nothing.
 */
package io.legado.app.ui.main.ranking;

import android.view.View;

import io.legado.app.data.entities.RankingItem;

public final class RankingItemClickListener implements View.OnClickListener {
    public final RankingItemAdapter adapter;
    public final int position;
    public final RankingItem item;

    public RankingItemClickListener(RankingItemAdapter adapter, int position, RankingItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int viewType = RankingItemAdapter.CategoryViewHolder.viewType;
        RankingItemAdapter rankingItemAdapter = this.adapter;
        // The listener is read at click time, so one set after binding still receives the click;
        // if none is set, the click is dropped.
        RankingItemAdapter.OnItemClickListener onItemClickListener = rankingItemAdapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.position, this.item);
        }
    }
}
