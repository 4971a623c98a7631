/*
 * Binds bookmarks to list rows and reports row clicks to a BookmarkClickListener. It also answers
 * per-position questions about a row's book: its name-and-author label and whether the row starts
 * a new book group. Both answers read the adapter's current items and compare only neighbouring
 * rows, so a book whose rows are not adjacent starts more than one group.
 */
package io.legado.app.ui.book.bookmark

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Bookmark
import io.legado.app.databinding.ItemBookmarkBinding
import io.legado.app.utils.gone
import language.LanguageConfig

class BookmarkAdapter(
    context: Context,
    val listener: BookmarkClickListener
) : RecyclerAdapter<Bookmark, ItemBookmarkBinding>(context) {

    interface BookmarkClickListener {
        fun onBookmarkClick(bookmark: Bookmark, position: Int)
    }

    override fun getViewBinding(parent: ViewGroup): ItemBookmarkBinding {
        return ItemBookmarkBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(
        holder: ItemViewHolder, binding: ItemBookmarkBinding
    ) {
        //添加点击事件
        binding.root.setOnClickListener {
            // The position is read at click time because the holder may have been rebound to
            // another row. When no bookmark exists at that position, the click is ignored.
            getItem(holder.layoutPosition)?.let { listener.onBookmarkClick(it, holder.layoutPosition) }
        }
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookmarkBinding,
        item: Bookmark,
        payloads: MutableList<Any?>
    ) {
        binding.run {
            // 显示章节名
            chapterName.text = item.chapterName

            // 显示书文，为空则隐藏
            bookText.gone(item.bookText.isEmpty())
            bookText.text = item.bookText

            // 显示用户笔记，为空则隐藏
            content.gone(item.content.isEmpty())
            content.text = item.content
        }
    }

    // 获取书籍名+作者
    fun getBookNameWithAuthor(position: Int): String {
        // An out-of-range position gives "()". A book "A" by "B" gives "A(B)", which is converted
        // to traditional characters when that language is set.
        val item = items.getOrNull(position)
        val originalStr = "${item?.bookName ?: ""}(${item?.bookAuthor ?: ""})"
        return if (LanguageConfig.isTraditionalChinese()) {
            LanguageConfig.toTraditional(originalStr)
        } else {
            originalStr
        }
    }

    // 判断是否为新书组
    fun isNewBookGroup(position: Int): Boolean {
        if (position == 0) return true

        val previousItem = items.getOrNull(position - 1)
        val currentItem = items.getOrNull(position)

        // A row starts a group when its name or author differs from the row before it: for books
        // X/a, X/a, X/b the answers are true, false, true.
        return previousItem?.bookName != currentItem?.bookName ||
                previousItem?.bookAuthor != currentItem?.bookAuthor
    }

}
