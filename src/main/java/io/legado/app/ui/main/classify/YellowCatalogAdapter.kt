/*
 * Lists the title of each YellowBlock as a row, giving the row at selectedPosition the theme's
 * primary color and every other row a fixed resource color. The hosting fragment assigns blocks
 * and selectedPosition directly and calls notifyDataSetChanged itself. A row click only forwards
 * its position to the listener, which decides the new selection.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.YellowBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import theme.ThemeColorHelper

// ── 分类目录列表 Adapter ─────────────────────────────────────────────────────

class YellowCatalogAdapter(
    private val context: Context,
    private val listener: YellowCatalogAdapter.CategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by the owner, and assigning it triggers no refresh, so the owner must
     * notify after setting it.
     */
    var blocks: List<YellowBlock> = ArrayList()
    // Position of the highlighted category
    var selectedPosition = 0
    override fun getItemCount() = blocks.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(
            ItemClassifyCatalogBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val block = blocks[position]
            holder.binding.apply {
                val resources = root.context.resources
                val color = if (position == selectedPosition) {
                     ThemeColorHelper.getPrimaryColor(context)
                } else {
                    resources.getColor(R.color.ranking_button_text_color)
                }
                tvCatalog.setTextColor(color)
                tvCatalog.text = block.title
                // The fragment uses this position as an index into the tag list as well, so both
                // adapters must hold the same blocks in the same order.
                root.setOnClickListener {
                    listener.onCategoryClick(position)
                }
            }
        }
    }

    class CategoryViewHolder(val binding: ItemClassifyCatalogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE_CATEGORY = 0
        }
    }

    fun interface CategoryClickListener {
        fun onCategoryClick(position: Int)
    }
}
