/*
 * Binds the list-style bookshelf rows. Group and book rows use the same history item layout, and
 * the view type only decides which holder class wraps it. Group rows show a name and cover and
 * report taps through PositionClickListener. Book rows show title, author, current chapter and
 * that chapter's relative time, then call back to read or show info.
 */
package io.legado.app.ui.main.bookshelf.style2

import android.content.Context
import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.ItemBookshelfHistoryBinding
import io.legado.app.help.config.AppConfig
import ui.PositionClickListener

class BooksAdapterList(context: Context, callBack: CallBack) : BaseBooksAdapter(context, callBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBookshelfHistoryBinding.inflate(inflater, parent, false)
        // View type 1 (GroupViewHolder.viewType) gets a GroupViewHolder; any other value gets a
        // BookViewHolder.
        return if (viewType == GroupViewHolder.viewType) GroupViewHolder(binding) else BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch holds only if this position's view type matches the item's kind;
        // a Book bound to a GroupViewHolder throws ClassCastException.
        when (val item = items[position]) {
            is BookGroup -> (holder as GroupViewHolder).binding.run {
                titleText.text = item.groupName
                coverImage.load(item.cover, item.groupName, null, false, null)
                root.setOnClickListener(PositionClickListener(this@BooksAdapterList, position, 2))
            }
            is Book -> (holder as BookViewHolder).binding.run {
                titleText.text = item.name
                authorText.text = item.author
                progressText.text = item.durChapterTitle
                // durChapterTime is read as epoch milliseconds and shown relative to now, for
                // example as an hour ago.
                timeText.text = DateUtils.getRelativeTimeSpanString(item.durChapterTime)
                coverImage.load(item.displayCover, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
                root.setOnClickListener { callBack.openReadBook(item) }
                root.setOnLongClickListener {
                    callBack.openBookInfo(item)
                    // Returning true consumes the long press, so the ordinary click does not also
                    // fire.
                    true
                }
            }
        }
    }

    class BookViewHolder(val binding: ItemBookshelfHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    class GroupViewHolder(val binding: ItemBookshelfHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 1
        }
    }
}
