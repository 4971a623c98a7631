/*
 * Shows XMLYTagBlock titles as a single list, drawing the row at selectedPosition in the theme
 * primary color and every other row in ranking_button_text_color. Both categories and
 * selectedPosition are read only at bind time, so a change to either appears only after the
 * affected rows are rebound. Each row's click goes to TingCatalogClickListener together with the
 * position it was bound at.
 */
package io.legado.app.ui.main.classify.tingshu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.XMLYTagBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import theme.ThemeColorHelper

class TingCatalogAdapter(
    val context: Context,
    val clickListener: OnCatalogClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Starts at 0, so the first row is highlighted until the value changes.
   */
  var selectedPosition = 0

  var categories: MutableList<XMLYTagBlock> = mutableListOf()

  interface OnCatalogClickListener {
    fun onItemClick(position: Int)
  }

  override fun getItemCount() = categories.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    CategoryViewHolder(ItemClassifyCatalogBinding.inflate(LayoutInflater.from(context), parent, false))

  class CategoryViewHolder(val binding: ItemClassifyCatalogBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
      const val VIEW_TYPE = 0
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CategoryViewHolder -> {
        val category = categories[position]
        with(holder.binding) {
            val color = if (position == selectedPosition) {
            ThemeColorHelper.getPrimaryColor(context)
          } else {
            root.context.resources.getColor(R.color.ranking_button_text_color)
          }
          tvCatalog.setTextColor(color)
          tvCatalog.text = category.title
          // The position is captured when the row is bound, so it goes stale if items move without
          // a rebind.
          root.setOnClickListener(TingCatalogClickListener(this@TingCatalogAdapter, position))
        }
      }
    }
  }
}
