/*
 * Shows the download tasks. initData collects the bookshelf flow from the database into the
 * adapter; collectLatest drops a pending list when a newer one arrives. Each "saveContent" event
 * rebinds the row of the saved book, so its cached-chapter count is counted again.
 */
package io.legado.app.ui.book.cache

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ActivityCacheBinding
import io.legado.app.utils.observeEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CacheActivity : BaseActivity<ActivityCacheBinding>() {

    override val binding by lazy { ActivityCacheBinding.inflate(layoutInflater) }
    private val adapter by lazy { CacheAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.download_task))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun observeEvents() {
        // The event's book is matched by bookUrl. takeIf drops the -1 from an unlisted book, so
        // then no row is rebound.
        observeEvent<Pair<Book, BookChapter>>("saveContent") { (book, _) ->
            adapter.items.indexOfFirst { it.bookUrl == book.bookUrl }.takeIf { it >= 0 }?.let(adapter::notifyItemChanged)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            appDb.bookDao.flowBookshelf(-1).collectLatest { adapter.setItems(it) }
        }
    }
}
