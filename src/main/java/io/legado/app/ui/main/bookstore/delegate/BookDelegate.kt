/*
 * Binds one SearchBook into a recommendation row showing its name, trimmed intro, cover, up to two
 * kind tags, a combined word-count and status line, an optional score and an optional badge.
 * onCreateViewHolder builds a BookViewHolder that carries the binding, its context and the
 * RecommendFragment. onBindViewHolder then sets every view on each bind, and hides a view that has
 * no data so a recycled row drops the previous book's value. A tap on the row goes to the
 * fragment's onBookClick, and a tap on a visible badge opens ReviewDialog.
 */
package io.legado.app.ui.main.bookstore.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.help.config.AppConfig
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.ui.main.ReviewDialog
import io.legado.app.utils.showDialogFragment
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.ui.main.bookstore.RecommendFragment
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import com.kevin.delegationadapter.AdapterDelegate

/**
 * 书籍列表项委托
 */
class BookDelegate(val fragment: RecommendFragment) : AdapterDelegate<SearchBook, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = NovelItemBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookViewHolder(binding, fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchBook) {
        val viewHolder = holder as BookViewHolder
        val searchBook = item as SearchBook

        viewHolder.binding.apply {
            // 书名
            tvName.text = searchBook.name
            tvName.setTextColor(
                viewHolder.context.getCompatColor(R.color.primaryText)
            )

            // 简介
            tvIntro.text = searchBook.trimIntro(viewHolder.context)

            // 封面
            ivCover.load(
                searchBook.coverUrl,
                searchBook.name,
                searchBook.author,
                AppConfig.loadCoverOnlyWifi,
                searchBook.origin
            )

            // 标签（kind）：过滤空白以及首尾为数字的标签
            val tags = searchBook.rawKindList.filter { tag ->
                tag.isNotBlank() && 
                !tag.first().isDigit() && 
                !tag.last().isDigit()
            }

            // 处理状态信息 (wordCount + completeStr)，用 "・" 分隔
            val metadata = StringBuffer()
            // 字数
            searchBook.wordCount?.let { w ->
                if (w.isNotEmpty()) {
                    // The separator goes in only when something is already in the buffer. With
                    // wordCount "30k" and completeStr "done" this gives "30k ・ done", with only
                    // completeStr it gives "done", and with both empty or null it gives an empty
                    // string.
                    if (metadata.isNotEmpty()) metadata.append(" ・ ")
                    metadata.append(w)
                }
            }
            // 完结状态（如果有）
            searchBook.completeStr?.let { s ->
                if (s.isNotEmpty()) {
                    if (metadata.isNotEmpty()) metadata.append(" ・ ")
                    metadata.append(s)
                }
            }

            // 填充书籍状态
            val status = metadata.toString()
            tvWordCount.apply {
                // An empty status hides the line, so a recycled row drops the previous book's
                // status.
                visible(status.isNotEmpty())
                text = status
            }

            // 处理标签 UI
            if (tags.isEmpty()) {
                // Tags have already passed the filter, so ["Fantasy", "3 books", "", "Top10"]
                // reduces to ["Fantasy"]. No tags hides both chips, one tag fills only the first,
                // and two or more show just the first two.
                tvKind1.gone()
                tvKind2.gone()
            } else if (tags.size == 1) {
                tvKind1.visible()
                tvKind1.text = tags[0]
                tvKind2.gone()
            } else {
                tvKind1.visible()
                tvKind1.text = tags[0]
                tvKind2.visible()
                tvKind2.text = tags[1]
            }

            // 填充评分（有评分才显示）
            tvScore.apply {
                val scoreStr = searchBook.score
                // A null or blank score hides the view. Otherwise "8.56" becomes "8.6分" under a
                // default locale that uses a dot for decimals.
                if (!scoreStr.isNullOrBlank()) {
                    visibility = View.VISIBLE
                    // 格式化评分，保留1位小数
                    val formattedScore = if (scoreStr.isNotBlank()) {
                        try {
                            // String.format uses the default locale, so the decimal mark follows
                            // the device settings.
                            String.format("%.1f", scoreStr.toFloat())
                        } catch (e: Exception) {
                            // A score that is not a plain number, such as "9分", fails toFloat and
                            // is kept as it is. It already ends with 分, so it is shown unchanged.
                            scoreStr
                        }
                    } else scoreStr

                    // 确保评分以"分"结尾
                    text = if (formattedScore.endsWith("分")) scoreStr else "${formattedScore}分"
                } else {
                    visibility = View.GONE
                }
            }

            // 处理标记（从variable中获取typeKey）
            val vipType = searchBook.getVariable(YellowManager.typeKey)
            tvVip.apply {
                // The badge shows only when the variable under YellowManager.typeKey equals
                // YellowManager.typeValue by content. Otherwise it
                // is hidden so a recycled row drops an earlier badge.
                if (!vipType.isNullOrBlank() && vipType == YellowManager.typeValue) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        val context = viewHolder.binding.root.context
                        // The dialog opens only when the item's context is itself an
                        // AppCompatActivity. For any other context the tap does nothing.
                        val activity = context as? AppCompatActivity
                        activity?.showDialogFragment(ReviewDialog())
                    }
                } else {
                    visibility = View.GONE
                }
            }

            // 点击事件
            root.setOnClickListener {
                // The fragment receives name, author and bookUrl and decides what opening a book
                // means.
                viewHolder.fragment.onBookClick(searchBook.name, searchBook.author, searchBook.bookUrl)
            }
        }
    }

    /**
     * An empty override, so attaching to a RecyclerView runs no extra setup here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    /**
     * The holder keeps the fragment so the click listeners set in onBindViewHolder can reach it.
     */
    class BookViewHolder(val binding: NovelItemBookBinding, val fragment: RecommendFragment) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        companion object {
            const val viewType = 0
        }
    }

}
