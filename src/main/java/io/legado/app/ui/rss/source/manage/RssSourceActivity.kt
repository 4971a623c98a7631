/*
 * Lists the stored RSS sources and ties the list, its selection and the group dialog to one
 * RssSourceViewModel. initView gives the view model a lambda that reads the adapter's selection
 * only when called, so view-model actions use whatever is checked at that moment. Sources reload
 * on every resume, which also shows edits saved in RssSourceEditActivity. Editing a row opens that
 * editor by source url, and deletes go to the view model.
 */
package io.legado.app.ui.rss.source.manage

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.RssSource
import io.legado.app.databinding.ActivityRssSourceBinding
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.utils.showDialogFragment

class RssSourceActivity : VMBaseActivity<ActivityRssSourceBinding, RssSourceViewModel>(),
    RssSourceAdapter.CallBack {

    override val binding by lazy { ActivityRssSourceBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<RssSourceViewModel>()
    val adapter by lazy { RssSourceAdapter(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A lambda rather than a list: the selection is read when it is used, not copied here.
        viewModel.selection = { adapter.selection }
        binding.titleBar.toolbar.setTitle(R.string.rss_source_title)
        // The dialog shares this activity's view model, so it sees the groups loaded here.
        binding.tvGroup.setOnClickListener { showDialogFragment(GroupManageDialog()) }
        binding.tvSave.setOnClickListener { LambdaAdapter(this, 21).invoke(it) }
    }

    override fun observeEvents() {
        viewModel.sourcesData.observe(this) { adapter.setItems(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSources()
    }

    override fun del(source: RssSource) {
        viewModel.del(source)
    }

    override fun edit(source: RssSource) {
        // The editor looks the source up by this "sourceUrl" extra.
        startActivity(Intent(this, RssSourceEditActivity::class.java).putExtra("sourceUrl", source.sourceUrl))
    }
}
