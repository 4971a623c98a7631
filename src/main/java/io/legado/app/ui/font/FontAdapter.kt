/*
 * RecyclerView adapter that shows each FontItem as a padded TextView and marks the one matching
 * curFilePath with a tick; setItems swaps the whole list and rebinds every row.
 */
package io.legado.app.ui.font

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.association.ItemClickListener
import io.legado.app.utils.FontItem

/** Rows of font names; the font in use is marked. */
class FontAdapter(private val curFilePath: String, val callBack: CallBack) :
    RecyclerView.Adapter<FontAdapter.FontHolder>() {

    private var items: List<FontItem> = emptyList()

    fun setItems(items: List<FontItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontHolder {
        // 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return FontHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: FontHolder, position: Int) {
        val item = items[position]
        val inUse = curFilePath.isNotEmpty() && (item.uri.path.takeIf { item.uri.scheme == "file" } ?: item.uri.toString()).endsWith(curFilePath)
        holder.textView.text = if (inUse) "✓ ${item.name}" else item.name
        holder.textView.setOnClickListener(ItemClickListener(5, this, item))
    }

    class FontHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    interface CallBack {
        fun onFontSelect(fontItem: FontItem)
    }
}
