/*
 * Keeps rows in a private list, plus at most one footer in the last position. View type 0 is an
 * item row and 1 is the footer. setItems and clearItems refresh everything, while addItems,
 * swapItem and addFooterView send targeted change events.
 */
package io.legado.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over [items] whose rows are view bindings: [getViewBinding] makes a row,
 * [registerListener] sets its listeners once, [convert] fills it for each item.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(@JvmField val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val itemList = ArrayList<ITEM>()

    val items: List<ITEM> get() = itemList

    /** Makes the one view shown below the rows, if set. */
    private var footer: ((ViewGroup) -> ViewBinding)? = null

    fun addFooterView(footer: (ViewGroup) -> ViewBinding) {
        this.footer = footer
        // The footer sits at position itemList.size, just after the last row.
        notifyItemInserted(itemList.size)
    }

    fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    @Suppress("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        itemList.clear()
        // Passing null leaves the list empty.
        if (items != null) itemList.addAll(items)
        notifyDataSetChanged()
    }

    @Suppress("NotifyDataSetChanged")
    fun addItems(newItems: List<ITEM>) {
        val start = itemList.size
        itemList.addAll(newItems)
        // rows inserted above a footer that shows alone would keep the footer in view, below them
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, newItems.size)
    }

    @Suppress("NotifyDataSetChanged")
    fun clearItems() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun swapItem(srcPosition: Int, targetPosition: Int) {
        // Both positions must lie within the items, so the footer cannot be swapped.
        java.util.Collections.swap(itemList, srcPosition, targetPosition)
        notifyItemMoved(srcPosition, targetPosition)
    }

    /**
     * Counts one extra position for a set footer; 5 items plus a footer count 6, with the footer
     * at position 5.
     */
    override fun getItemCount(): Int = itemList.size + if (footer == null) 0 else 1

    /**
     * Every position past the items is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position < itemList.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The footer is made by its factory and gets no listeners from registerListener.
        if (viewType == 1) return ItemViewHolder(footer!!(parent))
        val holder = ItemViewHolder(getViewBinding(parent))
        @Suppress("UNCHECKED_CAST")
        registerListener(holder, holder.binding as VB)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // At the footer's position getItem returns null, so convert is skipped for it.
        val item = getItem(holder.layoutPosition) ?: return
        @Suppress("UNCHECKED_CAST")
        convert(holder, holder.binding as VB, item, payloads as MutableList<Any?>)
    }

    protected abstract fun getViewBinding(parent: ViewGroup): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any?>)

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)

}
