package io.legado.app.ui.main.bookshelf

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.association.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A shelf style: its pages follow the book groups in the database.
 */
abstract class BaseBookshelfFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookGroupDao.flowAll().flowOn(Dispatchers.IO).collect { ActionDispatcher(this@BaseBookshelfFragment, 13).invoke(it) }
        }
    }

    abstract fun upGroup(data: List<BookGroup>)
}
