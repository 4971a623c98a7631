/*
 * Handles a click on a bookstore tab at a fixed position: it reports a repeat click on the
 * bookstore_repeat_click channel when that page is already shown, then selects the page.
 */
package io.legado.app.ui.main.bookstore;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class BookstoreTabClickListener implements View.OnClickListener {
    public final BookstoreTabFragment fragment;
    public final int position;

    public BookstoreTabClickListener(BookstoreTabFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookstoreTabFragment bookstoreTabFragment = this.fragment;
        // A click on the tab already shown is reported as a repeat click
        if (bookstoreTabFragment.getBinding().viewPager.getCurrentItem() == this.position) {
            LiveEventBus.get("bookstore_repeat_click").post(Integer.valueOf(this.position));
        }
        // This runs after the check above, so the comparison sees the page shown before the click;
        // selecting first would make every click look like a repeat.
        bookstoreTabFragment.getBinding().viewPager.setCurrentItem(this.position);
    }
}
