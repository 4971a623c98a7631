/*
 * Click handler for a source row's popup menu, where first is the ChangeBookSourceAdapter and
 * second the SearchBook the menu belongs to. A click is routed to the adapter's callback by
 * comparing the item id against the menu resource ids.
 */
package androidx.media3.exoplayer.analytics;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import io.legado.app.R;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.ui.book.changesource.ChangeBookSourceAdapter;

public final class ChangeSourceMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Object first;
    public final Object second;

    public ChangeSourceMenuListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The id is checked against each resource id in turn, and the first match decides the
        // action.
        int itemId = menuItem.getItemId();
        int topSourceId = R.id.menu_top_source;
        Object adapter = this.first;
        Object searchBook = this.second;
        // Each menu id calls one adapter callback with the SearchBook. After a delete,
        // refreshItems also runs with the current item count.
        // Unknown ids do nothing.
        if (itemId == topSourceId) {
            ((ChangeBookSourceAdapter) adapter).callBack.topSource((SearchBook) searchBook);
        } else if (itemId == R.id.menu_bottom_source) {
            ((ChangeBookSourceAdapter) adapter).callBack.bottomSource((SearchBook) searchBook);
        } else if (itemId == R.id.menu_edit_source) {
            ((ChangeBookSourceAdapter) adapter).callBack.editSource((SearchBook) searchBook);
        } else if (itemId == R.id.menu_disable_source) {
            ((ChangeBookSourceAdapter) adapter).callBack.disableSource((SearchBook) searchBook);
        } else if (itemId == R.id.menu_delete_source) {
            ((ChangeBookSourceAdapter) adapter).callBack.deleteSource((SearchBook) searchBook);
            ((ChangeBookSourceAdapter) adapter).refreshItems(((ChangeBookSourceAdapter) adapter).getItemCount());
        }
        // Returns true for every item, including unmatched ids, so each click is reported as
        // consumed.
        return true;
    }
}
