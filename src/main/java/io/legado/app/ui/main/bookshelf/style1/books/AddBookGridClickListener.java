/*
 * Click handler for the bookshelf grid's add-book cell: every click posts the integer 3 on the
 * main_tab_change LiveEventBus channel, ignoring the clicked view.
 */
package io.legado.app.ui.main.bookshelf.style1.books;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class AddBookGridClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int viewType = BookshelfGridAdapter.AddBookViewHolder.viewType;
        LiveEventBus.get("main_tab_change").post(3);
    }
}
