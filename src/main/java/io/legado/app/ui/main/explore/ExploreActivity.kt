/*
 * Loads all book sources off the main thread, keeps those with at least one explore entry and
 * hands them to ExploreAdapter. The adapter calls back here to scroll a row into view or to open
 * ExploreShowActivity for a chosen entry.
 */
package io.legado.app.ui.main.explore

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityExploreShowBinding
import io.legado.app.help.source.BookSourceHelper
import io.legado.app.ui.book.explore.ExploreShowActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 发现: the book sources that have explore entries; an entry opens its books. */
class ExploreActivity : BaseActivity<ActivityExploreShowBinding>(), ExploreAdapter.CallBack {

    override val binding by lazy { ActivityExploreShowBinding.inflate(layoutInflater) }
    val adapter by lazy { ExploreAdapter(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "发现"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            adapter.setItems(withContext(Dispatchers.IO) {
                // runCatching drops a source whose explore entries fail to parse instead of
                // failing the whole load; a null or empty list is dropped too.
                appDb.bookSourceDao.getAll().filter { runCatching { BookSourceHelper.getExploreKinds(it) }.getOrNull()?.isNotEmpty() == true }
            })
        }
    }

    override fun scrollTo(pos: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
    }

    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String?) {
        startActivity(Intent(this, ExploreShowActivity::class.java)
            .putExtra("exploreName", title)
            .putExtra("sourceUrl", sourceUrl)
            .putExtra("exploreUrl", exploreUrl))
    }
}
