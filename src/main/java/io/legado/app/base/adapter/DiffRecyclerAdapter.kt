/*
 * Builds rows from view bindings: onCreateItemBinding makes each row and initItemListeners wires
 * it once at creation. onBindItem then fills the row for each item, with any payloads. The list
 * lives in an AsyncListDiffer, so items and the item count reflect the last list the differ
 * applied.
 */
package io.legado.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose [setItems] computes the changes against the shown list with
 * [getDiffItemCallback], so only changed rows are rebound.
 */
abstract class DiffRecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Lazy, so the abstract getDiffItemCallback is not called during construction, before the
     * subclass has initialised.
     */
    private val differ by lazy { AsyncListDiffer(this, getDiffItemCallback()) }

    fun setItems(items: List<ITEM>?) {
        // The diff runs off the main thread, and until it finishes items still returns the
        // previous list; passing null clears the list.
        differ.submitList(items)
    }

    val items: List<ITEM> get() = differ.currentList

    fun getItem(position: Int): ITEM? = differ.currentList.getOrNull(position)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(onCreateItemBinding(parent))
        @Suppress("UNCHECKED_CAST")
        initItemListeners(holder, holder.binding as VB)
        return holder
    }

    /**
     * Left empty because binding goes through the payload overload below.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Reads the row's layoutPosition and skips positions past the end of the current list.
        val item = getItem(holder.layoutPosition) ?: return
        @Suppress("UNCHECKED_CAST")
        onBindItem(holder, holder.binding as VB, item, payloads)
    }

    abstract fun getDiffItemCallback(): DiffUtil.ItemCallback<ITEM>

    abstract fun onCreateItemBinding(parent: ViewGroup): VB

    abstract fun onBindItem(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: List<Any>)

    open fun initItemListeners(holder: ItemViewHolder, binding: VB) {}

    /** Called when the adapter's owner is done with it. */
    open fun release() {}

}
