/*
 * Handles clicks for rows in four lists: kind picks the case, and owner and extra are cast to that
 * case's binding, adapter or dialog. Kind 1 toggles a source's check mark and reports the new
 * state through updateOrder. Kind 2 switches the selected reading style and keeps night theme in
 * step with the dark-mode style. Kind 3 opens the TTS editor for the clicked engine, and kind 4
 * opens an input alert to edit a group. Other kinds do nothing.
 */
package io.legado.app.ui.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.lib.dialogs.alert
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.databinding.ItemReadStyleBinding
import io.legado.app.databinding.ItemReplaceRuleBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.changesource.ChangeBookSourceAdapter
import io.legado.app.ui.book.read.config.HttpTtsEditDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.replace.GroupManageDialog
import io.legado.app.ui.replace.ReplaceRuleAdapter
import io.legado.app.ui.replace.ReplaceRuleMenuListener
import io.legado.app.utils.gone
import io.legado.app.utils.requestInputMethod
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.visible

/**
 * Click listener shared by several list items; [kind] selects the action.
 */
class ItemClickListener2(
    val kind: Int,
    val holder: ItemViewHolder,
    val owner: Any,
    val extra: Any
) : View.OnClickListener {

    /**
     * Maps adapter to owner and fragment to extra, which is the cast order kinds 3 and 4 rely on.
     */
    constructor(
        adapter: RecyclerAdapter<*, *>,
        holder: ItemViewHolder,
        fragment: BaseDialogFragment,
        kind: Int
    ) : this(kind, holder, adapter, fragment)

    override fun onClick(view: View) {
        when (kind) {

            1 -> {
                val binding = owner as ItemChangeSourceBinding
                // The check mark's visibility is the current state. Clicking a checked row clears
                // the mark and sends -1 to updateOrder; clicking an unchecked row shows it and
                // sends 0.
                if (binding.ivChecked.isVisible) {
                    DrawableCompat.setTint(
                        binding.ivIcon.drawable,
                        ContextCompat.getColor(AppContextHolder.context, R.color.md_blue_A200)
                    )
                    binding.ivChecked.gone()
                    val adapter = extra as ChangeBookSourceAdapter
                    // For a stale position getItem may give null; the tint and mark still change,
                    // but no order update is sent.
                    adapter.getItem(holder.layoutPosition)?.let {
                        adapter.callBack.updateOrder(-1, it)
                    }
                } else {
                    DrawableCompat.setTint(
                        binding.ivIcon.drawable,
                        ContextCompat.getColor(AppContextHolder.context, R.color.md_blue_100)
                    )
                    binding.ivChecked.visible()
                    val adapter = extra as ChangeBookSourceAdapter
                    adapter.getItem(holder.layoutPosition)?.let {
                        adapter.callBack.updateOrder(0, it)
                    }
                }
            }

            2 -> {
                val binding = owner as ItemReadStyleBinding
                // The click only acts while ivStyle.isInView is true, and clicking the style that
                // is already selected changes nothing.
                if (binding.ivStyle.isInView) {
                    val position = holder.layoutPosition
                    val adapter = extra as ReadTomatoStyleDialog.StyleAdapter
                    val oldPosition = ReadBookConfig.styleSelect
                    if (position != oldPosition) {
                        ReadBookConfig.styleSelect = position
                        adapter.callBack.refreshConfig()
                        // Both the old and the new row are redrawn so each shows the new
                        // styleSelect.
                        adapter.callBack.styleAdapter.notifyItemChanged(oldPosition)
                        adapter.callBack.styleAdapter.notifyItemChanged(position)
                        // Posts true on the upConfig event bus channel so observers reload the
                        // reading config.
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        val darkStyleIndex: Int
                        with(adapter.callBack) {
                            darkStyleIndex = darkModeIndex
                        }
                        // Example: with darkModeIndex 3, picking style 3 turns night theme on, and
                        // leaving style 3 for another turns it off. A switch between two other
                        // styles leaves it unchanged.
                        when (darkStyleIndex) {
                            position -> AppConfig.isNightTheme = true
                            oldPosition -> AppConfig.isNightTheme = false
                        }
                        // refreshStyle is posted to the row's view, so it runs after the current
                        // click handling finishes.
                        holder.itemView.post {
                            adapter.callBack.refreshStyle()
                        }

                    }
                }
            }

            3 -> {
                val adapter = owner as SpeakEngineDialog.Adapter
                val position = holder.layoutPosition
                // The non-null assertion throws if the position has no item; the engine's id
                // reaches HttpTtsEditDialog as its id argument.
                val id = adapter.getItem(position)!!.id
                val dialog = HttpTtsEditDialog()
                val bundle = Bundle()
                bundle.putLong("id", id)
                dialog.arguments = bundle
                val dialog1 = extra as SpeakEngineDialog
                dialog1.showDialogFragment(dialog)
            }

            4 -> {
                val adapter = owner as GroupManageDialog.GroupAdapter
                // A position outside the list gives null, and the click is ignored.
                val group = adapter.items.getOrNull(holder.layoutPosition)
                if (group != null) {
                    val fragment = extra as GroupManageDialog
                    val title =
                        fragment.getString(R.string.group_edit)
                    // AlertBlock gets case 5, the fragment and the group as the alert's builder,
                    // and the input method is requested on the shown alert.
                    val block = AlertBlock(5, fragment, group)
                    val topActivity = fragment.requireActivity()
                    topActivity.alert(title, block).requestInputMethod()
                }
            }
        }
    }
}
