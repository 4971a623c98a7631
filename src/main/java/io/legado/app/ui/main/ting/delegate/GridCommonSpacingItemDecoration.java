/*
 * Item decoration for a grid that splits the horizontal spacing between columns and gives every
 * item the same top and bottom spacing. spanCount must be set above zero before layout, because it
 * divides the adapter position.
 */
package io.legado.app.ui.main.ting.delegate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridCommonSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpacing;
    public int spacing;
    public int spanCount;
    public int topSpacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        int column = childAdapterPosition % spanCount;
        int row = childAdapterPosition / spanCount;
        int lastRow = (recyclerView.getAdapter().getItemCount() - 1) / spanCount;
        int spacing = this.spacing;
        // Share the horizontal spacing evenly among the columns
        rect.left = (column * spacing) / spanCount;
        // Example with spanCount 3 and spacing 30: the columns get left/right 0/20, 10/10 and
        // 20/0, so every gap between neighbours is 30 and each item gives up 20 in total.
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        rect.top = this.topSpacing;
        rect.bottom = this.bottomSpacing;
    }
}
