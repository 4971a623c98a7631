/*
 * Inflates R.menu.content_select_action once and shows its items in a popup. The first three items
 * fill the main horizontal list and the rest are kept in moreItems. A tap on a row ends in
 * onMenuItemSelected, which does copy, share and web search itself, hands any other id to
 * callBack, and then dismisses. On dismiss, if the second list is still visible, the more button's
 * click is replayed.
 */
package io.legado.app.ui.book.read

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.Item1lineTextBinding
import io.legado.app.databinding.PopupActionMenuBinding
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.utils.sendToClip
import io.legado.app.utils.share

/**
 * The actions on the selected text: a row of the first ones, the rest in a second row behind the
 * more button (MenuClickListener 8); it closes in the first row's state.
 */
class TextActionMenu(private val context: Context, private val callBack: CallBack) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    val binding = PopupActionMenuBinding.inflate(LayoutInflater.from(context))
    val adapter = Adapter(context)
    /**
     * The PopupMenu is never shown; it only supplies a Menu to inflate into. The items keep the
     * XML order.
     */
    private val menuItems = PopupMenu(context, binding.root).menu.let { menu ->
        MenuInflater(context).inflate(R.menu.content_select_action, menu)
        (0 until menu.size()).map { menu.getItem(it) }
    }
    /**
     * With seven items, three land here and four in moreItems. With three or fewer, moreItems is
     * empty.
     */
    val visibleItems = menuItems.take(3)
    val moreItems = menuItems.drop(3)

    init {
        contentView = binding.root
        isTouchable = true
        isOutsideTouchable = false
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerViewMore.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMore.adapter = adapter
        adapter.setItems(visibleItems)
        binding.ivMenuMore.setOnClickListener(MenuClickListener(this, 8))
        // Uses the more listener set just above, so it must come after it.
        setOnDismissListener { if (binding.recyclerViewMore.isVisible) binding.ivMenuMore.performClick() }
    }

    private fun onMenuItemSelected(item: MenuItem) {
        // The selected text is read once, before the branch, and used by all three built-in
        // actions.
        val text = callBack.selectedText
        when (item.itemId) {
            R.id.menu_copy -> context.sendToClip(text)
            R.id.menu_share_str -> context.share(text, item.title.toString())
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            R.id.menu_browser -> context.startActivity(
                Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> callBack.onMenuItemSelected(item.itemId)
        }
        // Runs after every item, and dismiss also fires the dismiss listener set in init.
        dismiss()
    }

    inner class Adapter(context: Context) : RecyclerAdapter<MenuItem, Item1lineTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): Item1lineTextBinding {
            // Each item is as wide as its title, so the horizontal row packs the items side by
            // side.
            return Item1lineTextBinding.inflate(inflater, parent, false)
                .apply { root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: Item1lineTextBinding,
            item: MenuItem,
            payloads: MutableList<Any?>
        ) {
            binding.textView.text = item.title
        }

        override fun registerListener(holder: ItemViewHolder, binding: Item1lineTextBinding) {
            binding.root.setOnClickListener {
                // layoutPosition is read at click time, so the item now under the row is used. A
                // null item makes the click do nothing.
                getItem(holder.layoutPosition)?.let { onMenuItemSelected(it) }
            }
        }
    }

    /**
     * Supplies the selected text and takes every menu id that onMenuItemSelected does not handle
     * itself.
     */
    interface CallBack {
        val selectedText: String
        fun onMenuItemSelected(itemId: Int)
    }
}
