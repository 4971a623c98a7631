/*
 * Dialog listing the theme configs in ThemeConfig.configList by name. Tapping a row hands that
 * config to ThemeConfig.applyConfig, and the share icon turns the same config into JSON with Gson
 * and passes it to the share helper. Both handlers look the config up in configList by the
 * holder's current layout position rather than by a captured item, so the adapter's rows and
 * configList have to stay in the same order.
 */
package io.legado.app.ui.config

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogThemeListBinding
import io.legado.app.databinding.ItemThemeConfigBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.share
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ThemeListDialog : BaseDialogFragment(R.layout.dialog_theme_list) {

    private val binding by viewBinding(DialogThemeListBinding::bind)
    /**
     * Built lazily because requireContext only works once the dialog is attached; its first use is
     * in onFragmentCreated.
     */
    private val adapter by lazy { Adapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The rows come from configList, so row n matches configList[n] as long as the list
        // doesn't change while the dialog is open.
        adapter.setItems(ThemeConfig.configList)
    }

    inner class Adapter(context: Context) :
        RecyclerAdapter<ThemeConfig.Config, ItemThemeConfigBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemThemeConfigBinding =
            ItemThemeConfigBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemThemeConfigBinding,
            item: ThemeConfig.Config,
            payloads: MutableList<Any?>
        ) {
            binding.tvName.text = item.themeName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemThemeConfigBinding) {
            binding.root.setOnClickListener {
                // The position indexes configList directly, so it must be inside the list.
                ThemeConfig.applyConfig(
                    holder.itemView.context,
                    ThemeConfig.configList[holder.layoutPosition]
                )
            }
            binding.ivShare.setOnClickListener {
                // Indexes configList directly, so the position must lie within it or this throws.
                val json = GsonUtils.gson.toJson(ThemeConfig.configList[holder.layoutPosition])
                requireContext().share(json, "主题分享")
            }
        }
    }
}
