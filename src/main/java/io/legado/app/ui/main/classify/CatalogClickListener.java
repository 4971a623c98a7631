/*
 * Click handler shared by two adapters and chosen by type: type 0 moves the catalog category
 * selection and tells the adapter's listener, while any other type sets the selected problem in
 * the feedback dialog's list. The adapter passed in must match the type, since each branch casts
 * it.
 */
package io.legado.app.ui.main.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.ui.main.my.FeedbackDialog;

public final class CatalogClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The parameter order (adapter, position, type) differs from the field order, so callers must
     * pass the type last.
     */
    public CatalogClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // type 0 selects a catalog category, any other type a feedback problem
        switch (this.type) {
            case 0:
                int viewType = CatalogAdapter.CategoryViewHolder.DEFAULT_POSITION;
                CatalogAdapter catalogAdapter = (CatalogAdapter) this.adapter;
                int position = this.position;
                // Clicking the category that is already selected does nothing: no callback and no
                // redraw.
                if (catalogAdapter.selectedPosition != position) {
                    catalogAdapter.selectedPosition = position;
                    CatalogAdapter.CategorySelectListener categorySelectListener = catalogAdapter.listener;
                    if (categorySelectListener != null) {
                        categorySelectListener.onCategoryClick(position);
                    }
                    // A full refresh redraws both the newly selected row and the one selected
                    // before.
                    catalogAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Unlike the category branch, this refreshes even when the same row is clicked
                // again.
                FeedbackDialog.ProblemAdapter problemAdapter = (FeedbackDialog.ProblemAdapter) this.adapter;
                problemAdapter.selectedIndex = this.position;
                problemAdapter.notifyDataSetChanged();
                return;
        }
    }
}
