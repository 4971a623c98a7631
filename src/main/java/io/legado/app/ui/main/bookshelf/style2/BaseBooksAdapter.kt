/*
 * Style-2 adapters show a single list that mixes BookGroup and book items, replacing the whole
 * list on each setItems call.
 */
package io.legado.app.ui.main.bookshelf.style2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.main.bookshelf.style1.books.BaseBooksAdapter.BookActionCallback

/** The second shelf style's items: book groups (opened in place) and books. */
abstract class BaseBooksAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Items are typed as Any because groups and books share this one list.
     */
    val items = ArrayList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Groups take the view type of BooksAdapterList's GroupViewHolder, and every other item takes
     * 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is BookGroup) BooksAdapterList.GroupViewHolder.viewType else 0

    interface CallBack : BookActionCallback {
        /**
         * The position passed is the clicked item's adapter position.
         */
        fun openGroup(position: Int)
    }
}
