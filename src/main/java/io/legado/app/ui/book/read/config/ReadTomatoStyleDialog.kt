/*
 * A bottom-anchored reading-settings panel that writes straight into ReadBookConfig. It covers the
 * font (through the FontSelectDialog callback), a text size kept within 13..44, the page animation
 * mode, window brightness and a row of style tiles. refreshConfig copies the stored config back
 * into the controls. It runs at creation, after each size step and on every "upConfig" event,
 * which onFontSelected itself posts. Opening raises the host ReadBookActivity's bottomDialog
 * counter, and dismissal lowers it and saves the config, so the host must be that activity or the
 * casts throw.
 */
package io.legado.app.ui.book.read.config

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogReadBookTomatoStyleBinding
import io.legado.app.databinding.ItemReadStyleBinding
import io.legado.app.help.book.setPageAnim
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.lib.theme.view.ThemeButton
import io.legado.app.model.ReadBook
import io.legado.app.ui.association.ItemClickListener2
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.observeEvent
import io.legado.app.utils.viewbindingdelegate.viewBinding
import app.ads.reward.AdTimeLimiter
import theme.ThemeColorHelper

class ReadTomatoStyleDialog : BaseDialogFragment(R.layout.dialog_read_book_tomato_style, false),
    FontSelectDialog.FontSelectCallback {

    private val binding by viewBinding(DialogReadBookTomatoStyleBinding::bind)
    val darkModeIndex = ReadBookConfig.darkModeIndex
    /**
     * Both text colours are fixed once, when the dialog is constructed, from
     * AppConfig.isNightTheme; a theme switch while the dialog is open does not recolour it.
     */
    private val primaryTextColor = if (AppConfig.isNightTheme)
        "#ABA29B".toColorInt() else "#453217".toColorInt()
    private val secondaryTextColor = if (AppConfig.isNightTheme)
        "#4A413B".toColorInt() else "#B4ACA5".toColorInt()
    /**
     * Assigned in onFragmentCreated; calling refreshStyle before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var styleAdapter: StyleAdapter

    /**
     * Only a different path is stored and broadcast, so picking the current font again causes no
     * refresh; the post also reaches this dialog's own "upConfig" observer.
     */
    override fun onFontSelected(path: String) {
        if (path != ReadBookConfig.textFont) {
            ReadBookConfig.textFont = path
            LiveEventBus.get<Boolean>("upConfig").post(true)
        }
    }

    override fun getSelectedFont(): String {
        return ReadBookConfig.textFont
    }

    @SuppressLint("PrivateResource")
    override fun onStart() {
        super.onStart()
        // Runs on each start; removes dimming, the default background and padding, pins the window
        // to the bottom and sizes it full width (-1, MATCH_PARENT) by content height (-2,
        // WRAP_CONTENT).
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            val attr = it.attributes
            attr.dimAmount = 0f
            attr.gravity = Gravity.BOTTOM
            it.attributes = attr
            it.setLayout(-1, -2)
        }
    }

    /**
     * Saving here persists every change made while open, since the setters below only change
     * ReadBookConfig in memory or through its own logic.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ReadBookConfig.save()
        (activity as ReadBookActivity).bottomDialog--
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ReadBookActivity).bottomDialog++
        binding.run {
            val isLight = ColorUtils.calculateLuminance(
                ThemeColorHelper.getBackgroundColor(requireContext())
            ) >= 0.5
            ThemeColorHelper.getTextColor(requireContext(), isLight)

            root.background = ReadBookConfig.bg

            // The relayout is queued to run after the current pass rather than immediately.
            seekbarBrightness.post {
                seekbarBrightness.requestLayout()
            }

            // Dim the size buttons at the bounds
            textSizeMinus.setColorFilter(if (ReadBookConfig.textSize <= 13) secondaryTextColor else primaryTextColor)
            textSizePlus.setColorFilter(if (ReadBookConfig.textSize >= 44) secondaryTextColor else primaryTextColor)

            // The texts read in the dialog's colours too, light while the night style is in use
            rootView.children.filterIsInstance<TextView>().plus(tvTextSize).forEach { it.setTextColor(primaryTextColor) }

            styleAdapter = StyleAdapter()
            rvStyle.adapter = styleAdapter

            refreshConfig()
            // The style list is filled after refreshConfig, which does not touch the adapter.
            styleAdapter.setItems(ReadBookConfig.configList)

            // Switching the conversion mode re-renders the current chapter so the converted text
            // shows.
            chineseConverter.onChanged = { ReadBook.loadContent(false, null) }

            // These mode numbers must match the cases in updateAnimSelection, which highlights the
            // button for the same number.
            rbAnim0.setOnClickListener { applyPageAnim(0) }
            rbAnim1.setOnClickListener { applyPageAnim(1) }
            rbSimulationAnim.setOnClickListener { applyPageAnim(2) }
            rbScrollNone.setOnClickListener { applyPageAnim(3) }
            rbNoAnim.setOnClickListener { applyPageAnim(4) }

            // The step stops at the bound: at 14 a tap gives 13 and refreshConfig dims the minus
            // button; at 13 further taps do nothing.
            textSizeMinus.setOnClickListener {
                if (ReadBookConfig.textSize > 13) {
                    ReadBookConfig.textSize--
                    refreshConfig()
                }
            }
            textSizePlus.setOnClickListener {
                if (ReadBookConfig.textSize < 44) {
                    ReadBookConfig.textSize++
                    refreshConfig()
                }
            }

            seekbarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    if (fromUser && seekBar != null) {
                        activity?.window?.let {
                            val params = it.attributes
                            // Brightness is a fraction of the bar, e.g. progress 50 of max 100
                            // gives 0.5; only user drags apply, and only to the activity window.
                            params.screenBrightness = progress.toFloat() / seekBar.max
                            it.attributes = params
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

            observeEvent<Boolean>("upConfig") {
                refreshConfig()
            }

            // The listener receives this dialog and the number 7.
            tvReadStyleConfig.setOnClickListener(MultiActionClickListener2(this@ReadTomatoStyleDialog, 7))
            fabAutoPage.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Order matters: the book's setPageAnim is called with null before the global mode is written,
     * then the activity rebuilds its page view and the content reloads, and only then is the
     * button highlighted.
     */
    fun applyPageAnim(mode: Int) {
        ReadBook.book?.setPageAnim(null)
        ReadBookConfig.pageAnim = mode
        val activity = activity
        if (activity is ReadBookActivity) {
            activity.upPageAnim()
        }
        ReadBook.loadContent(false, null)
        updateAnimSelection(mode)
    }

    /**
     * Holds the one highlighted animation button; it is unselected at the start of
     * updateAnimSelection, so at most one stays selected. A mode outside 0..4 clears the highlight
     * but leaves this reference pointing at the old button.
     */
    private var selectedButton: ThemeButton? = null

    fun updateAnimSelection(mode: Int) {
        selectedButton?.isSelected = false
        when (mode) {
            0 -> {
                binding.rbAnim0.isSelected = true
                selectedButton = binding.rbAnim0
            }

            1 -> {
                binding.rbAnim1.isSelected = true
                selectedButton = binding.rbAnim1
            }

            2 -> {
                binding.rbSimulationAnim.isSelected = true
                selectedButton = binding.rbSimulationAnim
            }

            3 -> {
                binding.rbScrollNone.isSelected = true
                selectedButton = binding.rbScrollNone
            }

            4 -> {
                binding.rbNoAnim.isSelected = true
                selectedButton = binding.rbNoAnim
            }
        }

        // The flag is true only for mode 3 and is reset to false by any other mode, including
        // refreshes.
        AdTimeLimiter.timeLimitActive = mode == 3
    }

    /**
     * Called repeatedly, so every step is idempotent: it re-reads the current animation, size and
     * background instead of keeping its own copies.
     */
    fun refreshConfig() = binding.run {
        val anim = ReadBook.pageAnim()
        updateAnimSelection(anim)

        tvTextSize.text = ReadBookConfig.textSize.toString()
        // The background is rebuilt at 100 by 100 before being assigned to the root.
        ReadBookConfig.upBg(100, 100)

        root.background = ReadBookConfig.bg

        // Dim the size buttons at the bounds
        textSizeMinus.setColorFilter(if (ReadBookConfig.textSize <= 13) secondaryTextColor else primaryTextColor)
        textSizePlus.setColorFilter(if (ReadBookConfig.textSize >= 44) secondaryTextColor else primaryTextColor)
    }

    /** Redraws the style tiles, whose borders follow the selected and the night style. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshStyle() = styleAdapter.notifyDataSetChanged()

    /**
     * Inner, so tiles can reach requireContext and the dialog itself.
     */
    inner class StyleAdapter :
        RecyclerAdapter<ReadBookConfig.Config, ItemReadStyleBinding>(requireContext()) {

        val callBack get() = this@ReadTomatoStyleDialog

        override fun getViewBinding(parent: ViewGroup): ItemReadStyleBinding {
            return ItemReadStyleBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadStyleBinding,
            item: ReadBookConfig.Config,
            payloads: MutableList<Any?>
        ) {
            binding.run {
                ivStyle.setImageDrawable(item.curBgDrawable(100, 150))
                // The selected tile is matched by adapter position against styleSelect; the
                // "night" style gets a white 1.5dp border and any other a black one. Unselected
                // tiles only get a transparent colour, leaving their width as it was.
                if (ReadBookConfig.styleSelect == holder.layoutPosition) {
                    if (item.name == "night") {
                        ivStyle.setBorderColor(Color.WHITE)
                        ivStyle.setBorderWidth(DensityUtils.dp2px(requireContext(), 1.5f))
                    } else {
                        ivStyle.setBorderColor(Color.BLACK)
                        ivStyle.setBorderWidth(DensityUtils.dp2px(requireContext(), 1.5f))
                    }
                } else {
                    ivStyle.setBorderColor(Color.TRANSPARENT)
                }
            }
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemReadStyleBinding) {
            // The tile click goes through ItemClickListener2 with the number 2, the holder, the
            // binding and this adapter.
            binding.ivStyle.setOnClickListener(ItemClickListener2(2, holder, binding, this))
        }

    }

}
