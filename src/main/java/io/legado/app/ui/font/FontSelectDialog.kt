/*
 * Builds the font list by reading each file in the configured folder, mapping it to a FontItem,
 * keeping those the per-item predicate accepts and sorting them. The folder may be a document-tree
 * uri or a plain path, so there are two loaders of the same shape. The callback is looked up on
 * each use; when none is found no font is marked, and a pick only closes the dialog.
 */
package io.legado.app.ui.font

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.lib.webdav.WebDavCallbackDispatcher
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.utils.FontItem
import io.legado.app.utils.getPrefString
import java.io.File

/**
 * The font list: the font files of the chosen folder ("fontFolder"), by name. A pick goes to the
 * FontSelectCallback of the parent fragment or of the activity.
 */
class FontSelectDialog : BaseDialogFragment(R.layout.dialog_font_select), FontAdapter.CallBack {

    val fontRegex = Regex("(?i).*\\.[ot]tf")
    private lateinit var adapter: FontAdapter

    private val callBack: FontSelectCallback?
        get() = (parentFragment as? FontSelectCallback) ?: (activity as? FontSelectCallback)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The current font is read once here, so a later change isn't reflected while the dialog
        // stays open.
        adapter = FontAdapter(callBack?.getSelectedFont().orEmpty(), this)
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val folder = requireContext().getPrefString("fontFolder")
        when {
            folder.isNullOrEmpty() -> loadFontFilesByPath(File(requireContext().filesDir, "fonts").path)
            folder.startsWith("content://") -> loadFontFiles(FontItem.fromUri(Uri.parse(folder), true))
            else -> loadFontFilesByPath(folder)
        }
    }

    fun loadFontFiles(doc: FontItem) {
        // A null document gives an empty list.
        val files = DocumentFile.fromTreeUri(requireContext(), doc.uri)?.listFiles().orEmpty()
            .filter { it.isFile }
            .map { FontItem(it.name.orEmpty(), false, it.length(), it.lastModified(), it.uri) }
            .filter { WebDavCallbackDispatcher(this, 9).invoke(it) as Boolean }
        adapter.setItems(files.sortedWith(FontComparatorAdapter(FontNameComparator())))
    }

    fun loadFontFilesByPath(path: String) {
        // listFiles returns null for a folder that is absent or unreadable, which also ends as an
        // empty list.
        val files = File(path).listFiles().orEmpty()
            .filter { it.isFile }
            .map { FontItem(it.name, false, it.length(), it.lastModified(), Uri.fromFile(it)) }
            .filter { MultiCaseActionLambda(this, 17).invoke(it) as Boolean }
        adapter.setItems(files.sortedWith(FontComparatorAdapter(FontNameComparator())))
    }

    override fun onFontSelect(fontItem: FontItem) {
        // The value passed on matches what FontAdapter compares against: a plain path for file
        // uris, the uri string otherwise.
        callBack?.onFontSelected(fontItem.uri.path.takeIf { fontItem.uri.scheme == "file" } ?: fontItem.uri.toString())
        dismissAllowingStateLoss()
    }

    interface FontSelectCallback {
        fun onFontSelected(path: String)
        fun getSelectedFont(): String
    }
}
