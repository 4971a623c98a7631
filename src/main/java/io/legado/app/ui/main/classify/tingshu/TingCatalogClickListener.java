/*
 * Marks the clicked catalog row as selected in its adapter, tells the adapter's optional listener,
 * and redraws the list; it does so even when the row is already selected.
 */
package io.legado.app.ui.main.classify.tingshu;

import android.view.View;

public final class TingCatalogClickListener implements View.OnClickListener {
    public final TingCatalogAdapter adapter;
    public final int position;

    public TingCatalogClickListener(TingCatalogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int viewType = TingCatalogAdapter.CategoryViewHolder.VIEW_TYPE;
        TingCatalogAdapter tingCatalogAdapter = this.adapter;
        tingCatalogAdapter.setSelectedPosition(this.position);
        TingCatalogAdapter.OnCatalogClickListener onCatalogClickListener = tingCatalogAdapter.getClickListener();
        if (onCatalogClickListener != null) {
            // The listener gets the position read back from the adapter after the update, not
            // this.position directly.
            onCatalogClickListener.onItemClick(tingCatalogAdapter.getSelectedPosition());
        }
        // The refresh comes after the callback, so the listener runs before the rows redraw.
        tingCatalogAdapter.notifyDataSetChanged();
    }
}
