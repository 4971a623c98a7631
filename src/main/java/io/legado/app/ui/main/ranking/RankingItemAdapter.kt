/*
 * Lists RankingItem titles in a RecyclerView with one view type and marks the row at
 * selectedPosition with the theme's primary text color on the bookstore background color, while
 * other rows get the ranking text color on transparent. Tapping a row stores its position, tells
 * the OnItemClickListener and rebinds every row so the highlight moves. setItems swaps the whole
 * list and rebinds.
 */
package io.legado.app.ui.main.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.legado.app.R
import io.legado.app.data.entities.RankingItem
import io.legado.app.databinding.ItemRankBoardNameBinding
import theme.ThemeColorHelper

class RankingItemAdapter(
    private val context: Context,
    @JvmField val listener: OnItemClickListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    val items = ArrayList<RankingItem>()
    /**
     * Starts at 0 so the first row is highlighted; it is not checked against the list size, so a
     * value outside the list highlights nothing.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = ItemRankBoardNameBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val item = items[position]
            val binding = holder.binding
            val resources = binding.root.context.resources

            val textColor = if (position == selectedPosition) {
                ThemeColorHelper.getPrimaryColor(context)
            } else {
                resources.getColor(R.color.ranking_button_text_color)
            }

            val backgroundColor = if (position == selectedPosition) {
                resources.getColor(R.color.page_bookstore_bg)
            } else {
                resources.getColor(R.color.transparent)
            }

            with(binding.tvTitle) {
                setTextColor(textColor)
                setBackgroundColor(backgroundColor)
                text = item.title
            }

            // The listener captures the position and item from this bind, and a new listener is
            // set on each rebind.
            binding.root.setOnClickListener {
                selectedPosition = position
                listener.onItemClick(position, item)
                // A full rebind is used because both the old and the new selected rows change
                // colors.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RankingItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: RankingItem)
    }

    class CategoryViewHolder(
        val binding: ItemRankBoardNameBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches the default view type of 0, since getItemViewType is not overridden.
             */
            const val viewType = 0
        }
    }
}
