/*
 * Click listener for a bookmark row. It looks up the bookmark at the holder's current layout
 * position and hands it to the adapter's callback. The int type is stored, but every value takes
 * the same branch.
 */
package io.legado.app.ui.book.bookmark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.base.adapter.RecyclerAdapter;
import io.legado.app.data.entities.Bookmark;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerAdapter adapter;
    public final ItemViewHolder holder;

    public BookmarkClickListener(RecyclerAdapter recyclerAdapter, ItemViewHolder itemViewHolder, int type) {
        this.type = type;
        this.adapter = recyclerAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerAdapter recyclerAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The table-of-contents BookmarkAdapter is expected, and the cast fails if the adapter does not match.
        switch (this.type) {
            default:
                // The position is read at click time, so the click matches the row's current place
                // in the list.
                int layoutPosition2 = viewHolder.getLayoutPosition();
                io.legado.app.ui.book.toc.BookmarkAdapter bookmarkAdapter2 = (io.legado.app.ui.book.toc.BookmarkAdapter) recyclerAdapter;
                // getOrNull returns null for an out-of-range index, for example -1 for a holder no
                // longer laid out, so such a click does nothing.
                Bookmark bookmark2 = kotlin.collections.CollectionsKt.getOrNull(bookmarkAdapter2.getItems(), layoutPosition2);
                if (bookmark2 != null) {
                    bookmarkAdapter2.callBack.onBookmarkClick(bookmark2);
                    break;
                }
                break;
        }
    }
}
