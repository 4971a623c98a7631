/*
 * Base for the shelf tab's styles. While its view exists, it collects the book-group table as a
 * flow read on the IO dispatcher and passes each emitted list to an ActionDispatcher built for
 * this fragment. Subclasses rebuild their pages in upGroup and can add the shared screen entries
 * to their menu.
 */
package io.legado.app.ui.main.bookshelf

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.import_.local.ImportLocalActivity
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.import_.wifi.WifiBookActivity
import io.legado.app.ui.book.manage.BookshelfManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A shelf style: its pages follow the book groups in the database.
 */
abstract class BaseBookshelfFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope stops the collection when the view is destroyed, so a later
        // emission cannot reach a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A new dispatcher is built for each emission.
            appDb.bookGroupDao.flowAll().flowOn(Dispatchers.IO).collect { ActionDispatcher(this@BaseBookshelfFragment, 13).invoke(it) }
        }
    }

    /**
     * Implementations receive the whole group list each time, not a change set.
     */
    abstract fun upGroup(data: List<BookGroup>)

    /** The title bar menu's entries to the shelf and book-file screens. */
    fun addScreenMenuItems(menu: Menu) {
        // Entries are added in this order, and each one starts its screen with a bare intent that
        // carries no extras.
        listOf(
            "书架管理" to BookshelfManageActivity::class.java,
            "本地导入" to ImportLocalActivity::class.java,
            "导入文件夹" to ImportBookActivity::class.java,
            "远程书籍" to RemoteBookActivity::class.java,
            "WiFi传书" to WifiBookActivity::class.java,
        ).forEach { (title, cls) ->
            menu.add(title).setOnMenuItemClickListener { startActivity(Intent(requireContext(), cls)); true }
        }
    }
}
