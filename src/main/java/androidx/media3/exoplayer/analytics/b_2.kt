/*
 * Adapts toolbar and popup menu clicks and a file-picker result to a target fixed at construction.
 * For menu clicks, kind 6 sends the item to BaseFragment.onMenuItemSelected and any other kind
 * sends it to ReadMenu.handleMenuItem. The file result ignores `kind` and inserts the picked
 * location into an RssSourceEditActivity.
 */
package androidx.media3.exoplayer.analytics

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import io.legado.app.base.BaseFragment
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.utils.UriUtils

class b_2(
    val target: Any,
    val kind: Int
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any>, PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            // This branch asserts the item is non-null with `!!`, while the ReadMenu branch passes
            // it on as it is. Both branches return true, so the click always counts as handled.
            6 -> {
                (target as BaseFragment).onMenuItemSelected(item!!)
                return true
            }
            else -> {
                ReadMenu.handleMenuItem(target as ReadMenu, item)
                return true
            }
        }
    }

    /**
     * Handles a picked file.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            else -> {
                val fileResult = result as HandleFileContract.FileResult
                val uri = fileResult.uri
                if (uri != null) {
                    val activity = target as RssSourceEditActivity
                    if (UriUtils.isContentScheme(uri)) {
                        activity.insertPath(uri.toString())
                    } else {
                        activity.insertPath(uri.path.toString())
                    }
                }
            }
        }
    }

}
