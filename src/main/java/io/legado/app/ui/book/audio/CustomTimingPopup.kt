/*
 * Builds a bottom popup with hour and minute pickers. When the popup builds its content, it
 * inflates the layout into the container, sets the picker ranges, makes each of the three buttons
 * close the popup, and pads the content above the activity's bottom inset.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.MainFraCustomTimeOffDialogNewBinding
import io.legado.app.utils.InsetsUtils

@SuppressLint("ViewConstructor")
class CustomTimingPopup(context: Context) : BottomPopupView(context) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var binding: MainFraCustomTimeOffDialogNewBinding
    override fun addInnerContent() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            MainFraCustomTimeOffDialogNewBinding.inflate(layoutInflater, this.bottomPopupContainer, false)
        this.bottomPopupContainer.addView(binding.root)
        // The max-width text sets each picker column to its widest label.
        binding.mainPickerHour.setMaxWidthText("23 ...")
        binding.mainPickerHour.setSelectedTextBold(true)
        binding.mainPickerHour.setRange(0, 23, 1)
        binding.mainPickerMinute.setMaxWidthText("60 ...")
        binding.mainPickerMinute.setSelectedTextBold(true)
        binding.mainPickerMinute.setRange(0, 59, 1)
        binding.mainTvCancel.setOnClickListener {
            dismiss()
        }

        binding.mainTvOk.setOnClickListener {
            dismiss()
        }

        binding.mainIvClose.setOnClickListener {
            dismiss()
        }
        val baseActivity = activity as? BaseActivity<*>
        // This falls back to 0 if the host is not a BaseActivity or has no root insets yet, so the
        // padding stays unchanged.
        val bottomInset = baseActivity?.window?.decorView?.let(ViewCompat::getRootWindowInsets)?.let(InsetsUtils::bottomInset) ?: 0
        // Keep the content clear of the activity's bottom inset
        if (bottomInset > 0) {
            val root = binding.root
            // Only the bottom padding is replaced; the layout's other paddings are kept.
            root.setPadding(
                root.paddingLeft,
                root.paddingTop,
                root.paddingRight,
                bottomInset
            )
        }
    }
}
