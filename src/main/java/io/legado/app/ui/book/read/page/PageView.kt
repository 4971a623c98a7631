/*
 * Inflates the page layout into this frame and fills its title, text and battery views; setContent
 * hands the text to ContentTextView, which also drops any selection.
 */
package io.legado.app.ui.book.read.page

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.legado.app.R
import io.legado.app.databinding.ViewBookPageBinding
import io.legado.app.ui.book.read.page.entities.TextPage
import io.legado.app.utils.visible

/** A page of the reader: the battery level, the chapter title and the page's text. */
class PageView(context: Context) : FrameLayout(context) {

    val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(textPage: TextPage) {
        binding.tvTitle.text = textPage.title
        binding.contentTextView.setContent(textPage.text)
    }

    fun upBattery(battery: Int) {
        // The battery view becomes visible on the first update; nothing here hides it again.
        binding.tvBattery.text = context.getString(R.string.read_battery, battery)
        binding.tvBattery.visible()
    }
}
