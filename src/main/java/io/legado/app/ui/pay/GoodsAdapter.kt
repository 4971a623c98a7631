/*
 * Lists goods items in a RecyclerView and tracks one selected row that the owner reads through
 * selectedPosition. The owner fills items directly and calls notifyDataSetChanged, and a row click
 * stores that row's position and rebinds every row so only it shows as selected.
 */
package io.legado.app.ui.pay

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import goods.GoodsItem
import io.legado.app.databinding.ItemGoodsV2Binding
import kotlin.math.roundToInt

class GoodsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<GoodsItem>()
    /**
     * -1 means no row is selected; onBindViewHolder compares it with each bound position.
     */
    var selectedPosition = -1

    class GoodsClickListener(val viewHolder: ViewHolder, val position: Int): View.OnClickListener {
        override fun onClick(v: View?) {
            viewHolder.adapter.selectedPosition = position
            // A full rebind is what clears the highlight on the previously selected row.
            viewHolder.adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemGoodsV2Binding, val adapter: GoodsAdapter) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val goodsItem = items[position]
        itemHolder.binding.run {
            tvDes.text = goodsItem.title
            tvReadCode.text = goodsItem.originalPrice
            tvRealMoney.text = goodsItem.price.toString() // 打折后的价格
            // Shows originalPrice followed by twice the price rounded to a whole number; e.g.
            // price 4.99 gives 9.98, rounded to 10 and printed as 10.0, and a null price gives
            // 0.0.
            tvFakerMoney.text = " ${goodsItem.originalPrice}${((goodsItem.price ?: 0.0) * 2).roundToInt().toDouble()} " // 原价作为string展示
            tvFakerMoney.run { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

            // 设置选中状态
            itemHolder.itemView.isSelected = position == itemHolder.adapter.selectedPosition

            // 点击处理
            root.setOnClickListener(GoodsClickListener(itemHolder, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, this)
    }
}
