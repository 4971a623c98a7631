/*
 * A grid where groups and books share one holder kind: onCreateViewHolder ignores the view type,
 * and each bind picks the fields and listeners from the item's class. A tap on a group asks the
 * callback to open it by position. A tap on a book opens it for reading, and a long press opens
 * its info screen.
 */
package io.legado.app.ui.main.bookshelf.style2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.ItemBookshelfGridBinding
import io.legado.app.help.config.AppConfig

class BooksAdapterGrid(context: Context, callBack: CallBack) : BaseBooksAdapter(context, callBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemBookshelfGridBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        when (val item = items[position]) {
            is BookGroup -> {
                binding.titleText.text = item.groupName
                binding.coverImage.load(item.cover, item.groupName, null, false, null)
                // The position is read at click time, so the group opened is the one the cell
                // shows now.
                binding.root.setOnClickListener { callBack.openGroup(holder.layoutPosition) }
                // A recycled cell may still carry a book's long-press listener, so it is cleared
                // for groups.
                binding.root.setOnLongClickListener(null)
            }
            is Book -> {
                binding.titleText.text = item.name
                binding.coverImage.load(item.displayCover, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
                // The book is captured at bind time, and a later bind replaces the listener.
                binding.root.setOnClickListener { callBack.openReadBook(item) }
                binding.root.setOnLongClickListener {
                    callBack.openBookInfo(item)
                    // Returning true consumes the long press, so no tap follows it.
                    true
                }
            }
        }
    }

    class ViewHolder(val binding: ItemBookshelfGridBinding) : RecyclerView.ViewHolder(binding.root)
}
