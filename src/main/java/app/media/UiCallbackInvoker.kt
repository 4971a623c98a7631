/*
 * Runs one of several deferred UI tasks, chosen by kind, on a single captured target and returns
 * what that task builds: an adapter, a dialog, a view, a Paint or a lazily initialised chapter
 * value. Each branch casts target to its own type, so kind and target type must match or invoke
 * throws ClassCastException.
 */
package app.media

import android.content.Context
import android.graphics.Paint
import io.legado.app.R
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.model.ReadBook
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.qimaosearch.HotTagAdapter
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.book.search.HistoryKeyAdapter
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.getCompatColor

class UiCallbackInvoker(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        2 -> (target as ImportRssSourceDialog).SourcesAdapter(
            target.requireContext(),
        )

        3 -> LoadingDialog((target as ChangeBookSourceDialog).requireContext())
        4 -> (target as GroupSelectDialog).GroupAdapter(target.requireContext())
        5 -> (target as RemoteBookActivity).binding.refreshProgressBar.setAutoLoading(false)
        6 -> (target as QMSearchActivity).let { HotTagAdapter(it) }.apply { setHasStableIds(true) }
        // Stops auto-reading on the dialog's host activity and then reloads the current content;
        // the host must be a ReadBookActivity, or the cast throws.
        7 -> run {
            val activity = (target as AutoReadDialog).activity
            (activity as ReadBookActivity).stopAutoRead()
            ReadBook.loadContent(false, null)
            Unit
        }
        8 -> (target as SearchActivity).let { HistoryKeyAdapter(it, it) }.apply { setHasStableIds(true) }
        9 -> (target as ThemeConfigFragment).callBackCurrentTheme(false)
        11 -> (target as DialogEditTextBinding).root
        // Builds a solid fill Paint in the pressed-button colour, resolved from the target
        // Context.
        12 -> Paint().apply {
            color = (target as Context).getCompatColor(R.color.btn_bg_press_2)
            style = Paint.Style.FILL
        }
        else -> TextChapter.lazyInit(target as TextChapter)
    }
}
