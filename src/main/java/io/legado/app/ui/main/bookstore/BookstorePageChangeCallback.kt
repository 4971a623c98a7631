/*
 * Records the bookstore pager's selected page in the "bookstoreFirstVisible" preference, then has
 * the owning fragment restyle its header and background for that page.
 */
package io.legado.app.ui.main.bookstore

import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextHolder
import io.legado.app.utils.putPrefInt

class BookstorePageChangeCallback(
    private val fragment: BookstoreTabFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AppContextHolder.context.putPrefInt("bookstoreFirstVisible", position)
        fragment.applyChannelStyle(position)
    }
}
