package io.legado.app.ui.book.manage

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityBookshelfManageBinding
import io.legado.app.databinding.ItemBookshelfManageBinding
import io.legado.app.ui.widget.dialog.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookshelfManageActivity :
    VMBaseActivity<ActivityBookshelfManageBinding, BookshelfManageViewModel>() {

    override val binding by lazy { ActivityBookshelfManageBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<BookshelfManageViewModel>()
    val adapter by lazy { BookAdapter(this) }
    val waitDialog by lazy {
        LoadingDialog(this).apply {
            setOnCancelListener(BookshelfManageCancelListener(this@BookshelfManageActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            appDb.bookDao.flowAll().collectLatest { adapter.setItems(it) }
        }
    }

    class BookAdapter(context: Context) : RecyclerAdapter<Book, ItemBookshelfManageBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemBookshelfManageBinding {
            return ItemBookshelfManageBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemBookshelfManageBinding,
            item: Book,
            payloads: MutableList<Any?>
        ) {
            binding.tvName.text = item.name
            binding.tvAuthor.text = item.author
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemBookshelfManageBinding) {}
    }
}
