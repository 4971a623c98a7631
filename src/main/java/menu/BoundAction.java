package menu;

import android.os.Trace;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import callbacks.EmptyConsumer;

import chapters.BookChapter2;

import components.ComponentContainer;
import components.ComponentInfo;
import components.ComponentRegistry;

import holders.BookSourceHolder;

import io.legado.app.R;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.ui.book.changesource.ChangeChapterSourceAdapter;

import org.apache.commons.lang3.Functions;

import tasks.Tasks;

/**
 * One class serves four unrelated callbacks. What owner and value hold depends on which method the
 * creator meant to use. Calling another method fails its cast with ClassCastException.
 */
public final class BoundAction implements ComponentRegistry, PopupMenu.OnMenuItemClickListener, Functions.FailableRunnable, Tasks.TaskCallback {
    public final Object owner;
    public final Object value;

    public BoundAction(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override // components.ComponentRegistry
    public Object create(ComponentContainer componentContainer) {
        // For create, owner is the trace section name and value is the wrapped component, as set
        // up by ComponentCollector.
        String str = (String) this.owner;
        ComponentInfo componentInfo = (ComponentInfo) this.value;
        try {
            Trace.beginSection(str);
            return componentInfo.factory.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        ChangeChapterSourceAdapter adapter = (ChangeChapterSourceAdapter) this.owner;
        SearchBook searchBook = (SearchBook) this.value;
        int itemId = menuItem.getItemId();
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
            // Only delete also notifies the adapter of changed items.
            adapter.notifyItemsChanged(adapter.getItemCount(), EmptyConsumer.INSTANCE);
        }
        // Every item counts as handled, including unmatched ids.
        return true;
    }

    @Override // tasks.Tasks.TaskCallback
    public Object execute() {
        return ((BookSourceHolder) this.owner).store.load((BookChapter2) this.value);
    }

    @Override // org.apache.commons.lang3.Functions.FailableRunnable
    public void run() {
        // Functions.accept passes value to the consumer and rethrows any checked exception as
        // unchecked.
        Functions.accept((Functions.FailableConsumer) this.owner, this.value);
    }
}
