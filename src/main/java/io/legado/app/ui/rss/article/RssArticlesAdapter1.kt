/*
 * Binds RSS articles to rows that show the title and publication date as plain text. Row clicks go
 * to a MultiActionClickListener built with this adapter and the holder. CallBack.readRss is the
 * hook the hosting fragment implements to open an article.
 */
package io.legado.app.ui.rss.article

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.RssArticle
import io.legado.app.databinding.ItemRssArticleBinding
import io.legado.app.ui.association.MultiActionClickListener

/** The articles of one sort; a click opens the article. */
class RssArticlesAdapter1(context: Context, val callBack: CallBack) :
    RecyclerAdapter<RssArticle, ItemRssArticleBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemRssArticleBinding =
        ItemRssArticleBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRssArticleBinding,
        item: RssArticle,
        payloads: MutableList<Any?>
    ) {
        binding.tvTitle.text = item.title
        binding.tvPubDate.text = item.pubDate
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemRssArticleBinding) {
        // The listener is set once per holder, not at each bind, so it receives the holder rather
        // than a fixed item.
        binding.root.setOnClickListener(MultiActionClickListener(8, this, holder))
    }

    interface CallBack {
        /**
         * RssArticlesFragment implements this by opening the article's link in WebViewActivity.
         */
        fun readRss(rssArticle: RssArticle)
    }
}
