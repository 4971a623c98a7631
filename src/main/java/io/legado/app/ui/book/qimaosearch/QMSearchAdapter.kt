/*
 * Binds each search result to a book card: name, trimmed intro, cover, one line of author, word
 * count and status, up to two category labels and an optional score. A tap passes name, author and
 * url to the search activity, which is the callback.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.gone
import io.legado.app.utils.visible

/**
 * Search results; a click opens the book's detail.
 */
class QMSearchAdapter(activity: QMSearchActivity) :
    RecyclerAdapter<SearchBook, NovelItemBookBinding>(activity) {

    val callBack: Callback = activity

    override fun getViewBinding(parent: ViewGroup): NovelItemBookBinding {
        return NovelItemBookBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ItemViewHolder, binding: NovelItemBookBinding, item: SearchBook, payloads: MutableList<Any?>) {
        binding.tvName.text = item.name
        binding.tvIntro.text = item.trimIntro(context)
        // The only-on-Wi-Fi cover setting goes to the loader together with name, author and
        // origin.
        binding.ivCover.load(item.coverUrl, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
        // Null parts are dropped and empty ones filtered, so author "A", an empty word count and
        // status "S" give "A ・ S" with no doubled separator.
        binding.tvWordCount.text = listOfNotNull(item.author, item.wordCount, item.completeStr)
            .filter { it.isNotEmpty() }.joinToString(" ・ ")
        // Blank categories are removed first: ["", "x", "y", "z"] shows x and y and hides nothing.
        val kinds = item.rawKindList.filter { it.isNotBlank() }
        binding.tvKind1.text = kinds.getOrNull(0)
        binding.tvKind1.visible(kinds.isNotEmpty())
        binding.tvKind2.text = kinds.getOrNull(1)
        binding.tvKind2.visible(kinds.size > 1)
        // A null, empty or whitespace score hides the label; any other score is shown with 分
        // appended.
        if (item.score.isNullOrBlank()) {
            binding.tvScore.gone()
        } else {
            binding.tvScore.visible()
            binding.tvScore.text = item.score + "分"
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: NovelItemBookBinding) {
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.openBookInfo(it.name, it.author, it.bookUrl)
            }
        }
    }

    interface Callback {
        fun openBookInfo(name: String, author: String, bookUrl: String)
        fun hasSearchedKeyword(name: String, author: String): Boolean
    }
}
