/*
 * Popup of full screen width and content height holding one horizontally scrolling row of assist
 * keys, each shown as its value text. The owner fills the public adapter, and a click on a key is
 * handed to ViewClickHandler together with this popup, whose callBack the owner supplies.
 */
package io.legado.app.ui.widget.keyboard

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.databinding.ItemKeyboardAssistBinding
import io.legado.app.ui.association.ViewClickHandler

/**
 * Row of assist keys shown above the soft keyboard; a tap sends the key's text to callBack.
 */
class KeyboardToolPop(
    context: Context,
    val callBack: CallBack
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Built before the init block so the RecyclerView there can take it.
     */
    val adapter = Adapter(context)

    init {
        contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@KeyboardToolPop.adapter
        }
        isTouchable = true
        // Neither focusable nor outside-touchable: touches outside pass to the window behind
        // without dismissing the popup, and focus stays with the view that has the keyboard;
        // INPUT_METHOD_NEEDED declares that the popup works with the soft keyboard all the same.
        isOutsideTouchable = false
        isFocusable = false
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    inner class Adapter(context: Context) :
        RecyclerAdapter<KeyboardAssist, ItemKeyboardAssistBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemKeyboardAssistBinding {
            return ItemKeyboardAssistBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemKeyboardAssistBinding,
            item: KeyboardAssist,
            payloads: MutableList<Any?>
        ) {
            binding.root.text = item.value
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemKeyboardAssistBinding) {
            binding.root.setOnClickListener(ViewClickHandler(this, holder, this@KeyboardToolPop))
        }
    }

    interface CallBack {
        fun sendText(text: String)
    }
}
