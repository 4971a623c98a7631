package io.legado.app.ui.main.bookshelf.style1.books;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import gi.l_2;

public final class HistoryTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        l_2<Object>[] properties = HistoryFragment.delegatedProperties;
        // Posts 3 on main_tab_change, the same tab change the add buttons request.
        LiveEventBus.get("main_tab_change").post(3);
    }
}
