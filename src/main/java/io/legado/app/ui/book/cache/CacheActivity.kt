package io.legado.app.ui.book.cache

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.MultiClickListener
import io.legado.app.base.BaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityCacheBinding
import io.legado.app.databinding.ItemCacheBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CacheActivity : BaseActivity<ActivityCacheBinding>() {

    override val binding by lazy { ActivityCacheBinding.inflate(layoutInflater) }
    private val adapter by lazy { CacheAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            appDb.bookDao.flowAll().collectLatest { adapter.setItems(it) }
        }
    }

    class CacheAdapter(context: Context) : RecyclerAdapter<Book, ItemCacheBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemCacheBinding {
            return ItemCacheBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemCacheBinding,
            item: Book,
            payloads: MutableList<Any?>
        ) {
            binding.tvName.text = item.name
            binding.tvDownload.text = "${item.totalChapterNum}"
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemCacheBinding) {
            holder.itemView.setOnClickListener(MultiClickListener(2, this, holder))
        }
    }
}
