/*
 * Click handler for the bookshelf list's add-book row: every click posts the integer 3 on the
 * main_tab_change LiveEventBus channel, ignoring the clicked view.
 */
package io.legado.app.ui.main.bookshelf.style1.books;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class AddBookListClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int viewType = BookshelfListAdapter.AddBookViewHolder.viewType;
        LiveEventBus.get("main_tab_change").post(3);
    }
}
