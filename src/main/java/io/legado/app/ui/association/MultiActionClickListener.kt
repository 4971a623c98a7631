/*
 * Click handling for list rows and dialogs: selector picks a handler, and owner and item are cast
 * to the types that handler expects. Most handlers read the clicked row's layoutPosition from item
 * as an ItemViewHolder, look the entry up in owner's adapter or view model, and hand it to the
 * owner's callback. textColor reverses the roles, with owner as a ReadBookConfig.Config and item
 * as the dialog that hosts the picker. A wrong pairing of selector and types throws
 * ClassCastException on click.
 */
package io.legado.app.ui.association

import android.graphics.Color
import android.view.View

import com.jaredrummler.android.colorpicker.ColorPickerDialog

import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.Tag
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.toc.ChapterListAdapter
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterList
import io.legado.app.ui.main.classify.TagAdapter
import io.legado.app.ui.main.ranking.RankingBookAdapter
import io.legado.app.ui.rss.article.RssArticlesAdapter1
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.GsonUtils

class MultiActionClickListener(
    val selector: Int,
    val owner: Any,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Selectors 1, 4 and every value not listed go to rssArticleClick.
        when (selector) {
            0 -> importTts()
            2 -> textColor()
            3 -> jumpToChapter()
            5 -> openBook()
            6 -> bookClassify()
            7 -> prepareBookInfo()
            else -> rssArticleClick()
        }
    }

    private fun importTts() {
        val viewModel = (owner as ImportHttpTtsDialog).viewModel
        // The row's layoutPosition indexes allSources directly, and the same position is also
        // passed to CodeDialog as text alongside the source's JSON.
        val tts = viewModel.allSources[(item as ItemViewHolder).layoutPosition]
        (owner as ImportHttpTtsDialog).run {
            CodeDialog(
                GsonUtils.gson.toJson(tts),
                "${(item as ItemViewHolder).layoutPosition}",
            ).also { dialog -> showDialogFragment(dialog) }
        }
    }

    fun textColor() {
        // Background type 0 starts the picker from the config's own background string; any other
        // type starts from the fixed "#015A86".
        val color = if ((owner as ReadBookConfig.Config).curBgType() == 0) {
            Color.parseColor(owner.curBgStr())
        } else {
            Color.parseColor("#015A86")
        }
        ColorPickerDialog.newBuilder().apply {
            setColor(color)
            setShowAlphaSlider(false)
            setDialogType(ColorPickerDialog.TYPE_CUSTOM)
            // The picker reports this dialog id with the chosen colour, and it is shown through
            // the fragment manager of the activity hosting the BgTextConfigDialog passed as item.
            setDialogId(122)
        }.create().show(
            (item as BgTextConfigDialog).requireActivity().supportFragmentManager,
            "color-picker-dialog"
        )
    }

    /**
     * getItem can return null for a stale position, and then no chapter opens.
     */
    private fun jumpToChapter() {
        (owner as ChapterListAdapter).getItem((item as ItemViewHolder).layoutPosition)?.let {
            (owner as ChapterListAdapter).callBack.openChapter(it)
        }
    }

    private fun openBook() {
        // The position is read at click time, so the book opened is whatever the adapter holds
        // there now; a null item opens nothing.
        val position = (item as ItemViewHolder).layoutPosition
        (owner as BooksAdapterList).getItem(position)?.let {
            (owner as BooksAdapterList).callBack.openReadBook(it)
        }
    }

    /**
     * 书本分类点击事件
     */
    private fun bookClassify() {
        (owner as TagAdapter.TagBlockViewHolder.TagItemViewHolder).listener?.onTagClick(item as Tag)
    }

    /**
     * Nothing runs when the holder has no callback; otherwise the book's name, author and bookUrl
     * are passed on.
     */
    private fun prepareBookInfo() {
        (owner as RankingBookAdapter.BookViewHolder).callback?.run {
            val searchBook = item as SearchBook
            onBookInfo(searchBook.name, searchBook.author, searchBook.bookUrl)
        }
    }

    /**
     * getOrNull skips positions outside items, such as -1 (RecyclerView.NO_POSITION) after the row
     * was removed.
     */
    private fun rssArticleClick() {
        (item as ItemViewHolder).layoutPosition.let {
            (owner as RssArticlesAdapter1).items.getOrNull(it)?.let { article ->
                (owner as RssArticlesAdapter1).callBack.readRss(article)
            }
        }
    }

}
