/*
 * Handles clicks on the change-source row menu by matching the item id against five menu ids and
 * forwarding the row's book to the matching adapter callback. The adapter and book are cast from
 * the two fields on every click.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import io.legado.app.R;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.ui.book.changesource.ChangeChapterSourceAdapter;

/**
 * The change-source item menu: owner is the adapter and value the row's SearchBook.
 */
public final class BoundAction implements PopupMenu.OnMenuItemClickListener {
    public final Object owner;
    public final Object value;

    public BoundAction(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        ChangeChapterSourceAdapter adapter = (ChangeChapterSourceAdapter) this.owner;
        SearchBook searchBook = (SearchBook) this.value;
        int itemId = menuItem.getItemId();
        // The ids are tested in order, and at most one callback runs per click.
        if (itemId == R.id.menu_top_source) {
            adapter.callBack.topSource(searchBook);
        } else if (itemId == R.id.menu_bottom_source) {
            adapter.callBack.bottomSource(searchBook);
        } else if (itemId == R.id.menu_edit_source) {
            adapter.callBack.editSource(searchBook);
        } else if (itemId == R.id.menu_disable_source) {
            adapter.callBack.disableSource(searchBook);
        } else if (itemId == R.id.menu_delete_source) {
            adapter.callBack.deleteSource(searchBook);
            // Only the delete branch refreshes the adapter, passing the current item count to
            // notifyItemsChanged after the callback has run.
            adapter.notifyItemsChanged(adapter.getItemCount());
        }
        // True is returned for every id, even an unmatched one, so each click counts as handled.
        return true;
    }
}
