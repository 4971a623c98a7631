/*
 * Hosts a ViewPager2 of RssArticlesFragment pages, with one tab for each entry in sorts, each a
 * pair of sort name and url. RssSortViewModel loads the source named in the intent. When that
 * finishes, reloadSorts rebuilds sorts from it and notifies the adapter, so the pages and tab
 * labels follow. Titles the view model posts go to a WebDavCallbackDispatcher.
 */
package io.legado.app.ui.rss.article

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityRssSortBinding
import io.legado.app.lib.webdav.WebDavCallbackDispatcher

/** An RSS source's sorts, one tab of articles each. */
class RssSortActivity : VMBaseActivity<ActivityRssSortBinding, RssSortViewModel>() {

    override val binding by lazy { ActivityRssSortBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<RssSortViewModel>()
    private val adapter by lazy { SortAdapter() }
    /**
     * Both SortAdapter and the tab mediator read this list, so change it only together with a
     * notify to keep the two in step.
     */
    private val sorts = ArrayList<Pair<String, String>>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = sorts[position].first
        }.attach()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.titleLiveData.observe(this) { WebDavCallbackDispatcher(this, 15).invoke(it) }
        viewModel.initData(intent) { reloadSorts() }
    }

    @Suppress("NotifyDataSetChanged")
    fun reloadSorts() {
        sorts.clear()
        // Gives at most one page, built from the source's name and url, so the source url is the
        // feed that RssArticlesFragment loads; with no source the pager stays empty.
        viewModel.rssSource?.let { sorts.add(it.sourceName to it.sourceUrl) }
        adapter.notifyDataSetChanged()
    }

    inner class SortAdapter : FragmentStateAdapter(this) {

        override fun getItemCount(): Int = sorts.size

        override fun createFragment(position: Int): Fragment =
            RssArticlesFragment(sorts[position].first, sorts[position].second)
    }
}
