/*
 * Binds orders into list rows, each showing type, id, creation time and price. Rows whose source
 * is "db" hide the valid-time line and show an error area instead; tapping it opens a dialog with
 * the row's text, whose OK button shares that text through ShareClickListener. Other rows show the
 * valid time. The whole list is replaced on each setItems call.
 */
package io.legado.app.ui.pay.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.App
import io.legado.app.R
import io.legado.app.data.entities.Order
import io.legado.app.databinding.ItemOrderNewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<OrderItem>()

    init {
        // Requires the app container to be initialized
        App.appContainer
    }

    /**
     * Replaces all rows and redraws the whole list, so passing an empty list clears it.
     */
    fun setItems(itemList: List<OrderItem>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemOrderNewBinding, adapter: OrderAdapter) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its own formatter, which turns creation timestamps into year-month-day
         * hour:minute in the device locale.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        val order = item.order
        val context = viewHolder.itemView.context
        viewHolder.binding.apply {
            // Collects the text that the dialog shows and shares: type, id and creation time one
            // per line, then the price label and value with no trailing newline.
            val stringBuilder = StringBuilder()

            fun text(s: String) {
                stringBuilder.append("$s\n")
            }
            text(context.getString(R.string.order_type, order.title))

            typeTV.text = order.title

            val idText = context.getString(R.string.order_id, order.orderId)
            orderId.text = idText
            text(idText)

            val createTimeText = context.getString(
                R.string.order_create_time,
                viewHolder.dateFormat.format(Date(order.purchaseTime))
            )
            createTime.text = createTimeText
            text(createTimeText)

            // The unit, a space, then currency as a Double, so a currency of 9.5 shows as "9.5"
            // after the unit.
            val result = "${order.unit} ${order.currency}"

            price.text = result
            stringBuilder.append(context.getString(R.string.order_price) + result)

            // A null source falls into the else branch, the same as "net".
            if (item.source == "db") {
                validTime.visibility = View.GONE
                idUploadErrorLayout.visibility = View.VISIBLE
                idUploadErrorLayout.setOnClickListener {
                    AlertDialog.Builder(context)
                        .setMessage(stringBuilder.toString())
                        .setPositiveButton(
                            android.R.string.ok,
                            ShareClickListener(context, this, stringBuilder)
                        )
                        .show()
                }
            } else {
                idUploadErrorLayout.visibility = View.GONE
                validTime.visibility =
                    View.VISIBLE
                validTime.text = context.getString(R.string.order_valid_time, order.endDate.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, this)
    }

    class OrderItem(
        val order: Order,
        val source: String?
    )
}
