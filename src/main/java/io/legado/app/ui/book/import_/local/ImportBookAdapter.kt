package io.legado.app.ui.book.import_.local

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemImportBookBinding
import io.legado.app.utils.FontItem
import io.legado.app.utils.invisible
import io.legado.app.utils.visible

/**
 * Files and folders of an import folder; book files can be checked, a folder click opens it.
 */
class ImportBookAdapter(context: Context, private val callBack: CallBack) :
    RecyclerAdapter<FontItem, ItemImportBookBinding>(context) {

    /** The checked book files: a file's path, or the uri of a content document. */
    val selected = hashSetOf<String>()

    private val FontItem.key: String
        get() = if (uri.scheme == "file") uri.path.orEmpty() else uri.toString()

    val isSelectAll: Boolean
        get() = items.filter { !it.isDir }.all { it.key in selected }

    override fun getViewBinding(parent: ViewGroup): ItemImportBookBinding {
        return ItemImportBookBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemImportBookBinding,
        item: FontItem,
        payloads: MutableList<Any?>
    ) {
        binding.tvName.text = item.name
        if (item.isDir) {
            binding.cbSelect.invisible()
        } else {
            binding.cbSelect.visible()
            binding.cbSelect.isChecked = item.key in selected
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemImportBookBinding) {
        holder.itemView.setOnClickListener {
            val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
            if (item.isDir) {
                callBack.nextDoc(item)
            } else {
                if (!selected.remove(item.key)) selected.add(item.key)
                notifyItemChanged(holder.layoutPosition)
                callBack.updateAddButton()
            }
        }
    }

    @Suppress("NotifyDataSetChanged")
    fun selectAll() {
        items.filter { !it.isDir }.forEach { selected.add(it.key) }
        notifyDataSetChanged()
    }

    @Suppress("NotifyDataSetChanged")
    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    interface CallBack {
        fun nextDoc(fileDoc: FontItem)
        fun updateAddButton()
    }

}
