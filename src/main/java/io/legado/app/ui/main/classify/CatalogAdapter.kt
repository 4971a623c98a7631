/*
 * Lists category titles, colouring the one at selectedPosition with the theme's primary colour and
 * the rest with a fixed text colour. A click only reports its position to the listener; the
 * adapter never changes selectedPosition itself, so the owner sets it and calls a notify method to
 * move the highlight.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.TagBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import theme.ThemeColorHelper

class CatalogAdapter(
    private val context: Context,
    @JvmField val listener: CategorySelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An index into categories; a value outside that range highlights no item.
     */
    @JvmField var selectedPosition = 0
    var categories: MutableList<TagBlock> = mutableListOf()

    interface CategorySelectListener {
        fun onCategoryClick(position: Int)
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemClassifyCatalogBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val item = categories[position]
            holder.binding.apply {
                val resources = root.context.resources
                val color = if (position == selectedPosition) {
                    ThemeColorHelper.getPrimaryColor(context)
                } else {
                    resources.getColor(R.color.ranking_button_text_color)
                }
                tvCatalog.setTextColor(color)
                tvCatalog.text = item.title

                root.setOnClickListener {
                    // Reports the position captured at bind, which stays correct only while
                    // categories is not changed without a rebind.
                    listener.onCategoryClick(position)
                }
            }
        }
    }

    class CategoryViewHolder(val binding: ItemClassifyCatalogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}
