/*
 * Selects the goods row at a fixed position when clicked: the adapter is taken from the view
 * holder at click time and given the new selected position, then all rows are redrawn so the old
 * highlight clears.
 */
package io.legado.app.ui.pay;

import android.view.View;

public final class GoodsClickListener implements View.OnClickListener {
    public final GoodsAdapter.ViewHolder viewHolder;
    public final int position;

    public GoodsClickListener(GoodsAdapter.ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GoodsAdapter.ViewHolder viewHolder = this.viewHolder;
        GoodsAdapter goodsAdapter = viewHolder.getAdapter();
        goodsAdapter.setSelectedPosition(this.position);
        goodsAdapter.notifyDataSetChanged();
    }
}
