/*
 * Every click posts the integer 3 on the main_tab_change LiveEventBus channel; the clicked view is
 * ignored.
 */
package io.legado.app.ui.main.bookshelf.style1.books;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class HistoryTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LiveEventBus.get("main_tab_change").post(3);
    }
}
