/*
 * Lists ranking categories as a RecyclerView of titled buttons and highlights the row at
 * selectedPosition with the theme accent text color and a selected background. A tap only reports
 * its position to CategoryClickListener. selectedPosition and categories are plain properties, so
 * the caller must set them and notify the adapter before the highlight or the list changes.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeColorHelper
import io.legado.app.R
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ItemRankBoardNameBinding

class RankingCategoryAdapter(private val context: Context, val listener: CategoryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CategoryClickListener {
        fun onCategorySelected(position: Int)
    }

    /**
     * Index into categories of the highlighted row; it defaults to the first one.
     */
    var selectedPosition:Int = 0
    var categories: List<ExploreKind> = ArrayList()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CategoryViewHolder)?.run {
            val book = categories[position]
            binding.run {
                val resources = root.context.resources
                // Only the row whose position equals selectedPosition gets the accent text and
                // selected background; all others use the plain ranking button colors.
                val textColorRes = if (position == selectedPosition)
                    ThemeColorHelper.accentColor(context)
                else resources.getColor(R.color.ranking_button_text_color)
                val backgroundRes = if (position == selectedPosition)
                    resources.getColor(R.color.ranking_button_region_selected)
                else resources.getColor(R.color.ranking_button_region)

                tvTitle.setTextColor(textColorRes)
                tvTitle.setBackgroundColor(backgroundRes)
                tvTitle.text = book.title

                // Reports the position captured at bind time rather than the ExploreKind itself.
                root.setOnClickListener {
                    listener.onCategorySelected(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankBoardNameBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }


    inner class CategoryViewHolder(val binding: ItemRankBoardNameBinding) :
        RecyclerView.ViewHolder(binding.root)

}
