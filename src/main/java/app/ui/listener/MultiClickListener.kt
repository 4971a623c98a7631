/*
 * Dispatches one click listener type across several list adapters and dialogs. The integer mode
 * set at construction picks the branch in onClick, and owner and data are cast to the types that
 * branch expects, so a mismatched pair throws ClassCastException on the first click. The list
 * branches look up the tapped row from the holder's layoutPosition when the click happens, not
 * when the row was bound. The other branches open a color picker, a tip chooser or the book info
 * screen.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import dialog.AlertDialogBuilder
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.about.RecordDeleteAction
import io.legado.app.ui.book.cache.CacheAdapter
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.qimaosearch.HotTagAdapter
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.read.config.TipConfigListener
import io.legado.app.ui.book.sameauthor.SameAuthorAdapter
import io.legado.app.ui.book.source.manage.BookSourceAdapter
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.share
import appcontext.AppContextHolder

/**
 * 多用途点击监听器。根据 mode 分发到不同具体行为。
 */
class MultiClickListener(
    val mode: Int,
    val owner: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any mode other than 2 to 6, including 0 or 1, falls through to the last branch.
        when (mode) {
            2 -> { // CacheAdapter
                val adapter = owner as CacheAdapter; val holder = data as ItemViewHolder
                // getOrNull yields null when layoutPosition is -1 or past the end, for example
                // when the row was removed before the tap was handled, and then the click does
                // nothing.
                val book = adapter.items.getOrNull(holder.layoutPosition)
                if (book != null) {
                    val context = adapter.context
                    val intent = Intent(context, ReadBookActivity::class.java)
                    // Without FLAG_ACTIVITY_NEW_TASK, startActivity fails when the adapter's
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("bookUrl", book.bookUrl)
                    context.startActivity(intent)
                }
            }
            3 -> { // HotTagAdapter
                val adapter = owner as HotTagAdapter; val holder = data as ItemViewHolder
                val tag = adapter.getItem(holder.layoutPosition)
                if (tag != null) adapter.callBack.onCategoryClick(tag)
            }
            4 -> { // 颜色选择
                val builder = ColorPickerDialog.newBuilder()
                val config = (owner as ReadBookConfig.Config).curTextColor()
                // The picker opens preset to the current text color, with no alpha slider. The
                // result arrives through the ColorPickerDialog listener tagged with the dialog id,
                // so that id must stay in step with the receiver.
                builder.setColor(config); builder.setShowAlphaSlider(false); builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM); builder.setDialogId(121)
                builder.create().show((data as BgTextConfigDialog).requireActivity().supportFragmentManager, "color-picker-dialog")
            }
            5 -> { // TipConfigDialog
                // A detached fragment has a null context, and then no chooser is shown.
                val dialog = owner as TipConfigDialog; val context = dialog.context ?: return
                val tips = AppContextHolder.context.resources.getStringArray(R.array.read_tip)
                val binding = data as DialogTipConfigBinding
                // TipConfigListener, built with mode 1 and the same binding, handles the item
                // picked from the tip list.
                AlertDialogBuilder(context).apply { setItems(tips.toList(), TipConfigListener(dialog, binding, 1)) }.showDialog()
            }
            6 -> { // BookSourceAdapter
                val adapter = owner as BookSourceAdapter; val holder = data as ItemViewHolder
                val part = adapter.items.getOrNull(holder.layoutPosition)
                if (part != null) adapter.callBack.onSourceClick(part)
            }
            else -> { // SameAuthorAdapter
                // Here the roles are reversed: owner is the row holder and data is the book, not
                // an adapter and a holder.
                val holder = owner as SameAuthorAdapter.BookViewHolder
                val book = data as SearchBook
                NewBookInfoActivity.start(holder.itemView.context, book.name, book.author, book.bookUrl)
            }
        }
    }
}
