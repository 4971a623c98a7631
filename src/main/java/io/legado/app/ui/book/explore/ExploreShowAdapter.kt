package io.legado.app.ui.book.explore

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig

/** The books of one explore page; a click opens the book's detail. */
class ExploreShowAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchBook, NovelItemBookBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): NovelItemBookBinding {
        return NovelItemBookBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: NovelItemBookBinding,
        item: SearchBook,
        payloads: MutableList<Any?>
    ) {
        binding.tvName.text = item.name
        binding.tvIntro.text = item.trimIntro(context)
        binding.tvWordCount.text = item.author
        binding.ivCover.load(item.coverUrl, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
    }

    override fun registerListener(holder: ItemViewHolder, binding: NovelItemBookBinding) {
        binding.root.setOnClickListener {
            holder.layoutPosition.let {
                items.getOrNull(it)?.let { searchBook ->
                    callBack.showBookInfo(searchBook.toBook())
                }
            }
        }
    }

    interface CallBack {
        fun showBookInfo(book: Book)
    }
}
