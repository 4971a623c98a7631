/*
 * Binds one SearchBook into a tag-list row showing its name, trimmed intro, cover, score and a
 * subtitle. The subtitle is read from the book's "subTitle" variable, which is the key
 * RankingListDelegate fills from the source's sub_title. Unlike BookDelegate, a tap on this row
 * opens NewBookInfoActivity directly, passing name, author and bookUrl, with no fragment involved.
 */
package io.legado.app.ui.main.bookstore.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.TagItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.visible
import com.kevin.delegationadapter.AdapterDelegate

/**
 * 随机分类书籍列表项委托
 */
class RandomClassifyBookDelegate : AdapterDelegate<SearchBook, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // This two-argument call passes the parent but no attachToParent flag.
        val binding = TagItemBookBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchBook) {
        val viewHolder = holder as BookViewHolder
        val searchBook = item as SearchBook? ?: return

        viewHolder.binding.apply {
            // 书名
            nameText.text = searchBook.name
            nameText.setTextColor(viewHolder.context.getCompatColor(R.color.primaryText))

            // 简介
            descText.text = searchBook.trimIntro(viewHolder.context)

            // 封面
            coverImage.load(
                searchBook.coverUrl,
                searchBook.name,
                searchBook.author,
                AppConfig.loadCoverOnlyWifi,
                searchBook.origin,
            )

            // 评分 - 显示实际评分
            ratingText.apply {
                // This block shows the raw score, and the block after it then overwrites both the
                // text and the visibility. The second block therefore decides what the row finally
                // shows.
                val score = searchBook.score
                text = score
                visible(true)
            }

            // 有评分文本时显示评分文本
            ratingText.apply {
                val scoreStr = searchBook.score
                // A score of "8.5" ends up as "8.5分". A null or blank score hides the view, so a
                // recycled row loses the previous book's score.
                if (!scoreStr.isNullOrBlank()) {
                    visible(true)
                    // 在评分后追加"分"
                    text = "${scoreStr}分"
                } else {
                    visible(false)
                }
            }

            // 副标题
            val subTitle = searchBook.getVariable("subTitle")
            // The subtitle is set on every bind, so a recycled row always takes the current book's
            // value.
            subtitleText.text = subTitle

            // 点击事件
            root.setOnClickListener {
                // The detail screen is opened with the holder's context, not through a fragment.
                NewBookInfoActivity.start(
                    viewHolder.context,
                    searchBook.name,
                    searchBook.author,
                    searchBook.bookUrl
                )
            }
        }
    }

    /**
     * An empty override, so attaching to a RecyclerView runs no extra setup here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    /**
     * The holder caches the root context for color lookup and for starting the detail activity.
     */
    class BookViewHolder(val binding: TagItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        companion object {
            const val viewType = 0
        }
    }
}
