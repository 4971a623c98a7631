/*
 * Shows and saves the settings for checking book sources: a timeout in seconds and which stages a
 * check covers. onFragmentCreated loads SourceConfig into the fields and ties the checkboxes
 * together with two rules. ok validates the timeout, writes every value back to SourceConfig,
 * stores each in CacheManager and a summary in the "checkSource" pref, and asks a
 * BookSourceActivity host to run checkSource before dismissing.
 */
package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogCheckSourceConfigBinding
import io.legado.app.model.SourceConfig
import io.legado.app.help.CacheManager
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.utils.putPrefString
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** 校验书源设置: the timeout in seconds and the parts a check covers; ok saves them. */
class CheckSourceConfig : BaseDialogFragment(R.layout.dialog_check_source_config) {

    val binding by viewBinding(DialogCheckSourceConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // SourceConfig.timeout is in milliseconds and is shown in seconds, e.g. 30000 shows as 30.
        binding.etTimeout.setText((SourceConfig.timeout / 1000).toString())
        binding.cbSearch.isChecked = SourceConfig.checkSearch
        binding.cbDiscovery.isChecked = SourceConfig.checkDiscovery
        binding.cbInfo.isChecked = SourceConfig.checkInfo
        binding.cbCategory.isChecked = SourceConfig.checkCategory
        // Category can only be changed while info is checked, the same rule the cbInfo listener
        // keeps.
        binding.cbCategory.isEnabled = SourceConfig.checkInfo
        binding.cbContent.isChecked = SourceConfig.checkContent
        // The rule only ever re-checks search, never discovery: with both checked, clearing
        // discovery and then search leaves search checked.
        val keepOneChecked = View.OnClickListener {
            // Keep at least one of the two options checked
            if (!binding.cbDiscovery.isChecked) {
                val checkSearch = binding.cbSearch
                if (!checkSearch.isChecked) {
                    checkSearch.isChecked = true
                }
            }
        }
        binding.cbSearch.setOnClickListener(keepOneChecked)
        binding.cbDiscovery.setOnClickListener(keepOneChecked)
        binding.cbInfo.setOnClickListener {
            if (binding.cbInfo.isChecked) {
                binding.cbCategory.isEnabled = true
            } else {
                // Unchecking info also clears category, so a save never records category as
                // checked without info.
                binding.cbCategory.isChecked = false
                binding.cbCategory.isEnabled = false
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            val config: CheckSourceConfig =
                this
            val source: String =
                config.binding.etTimeout.text.toString()
            // A blank timeout or one of 0 or less only shows a toast and leaves the dialog open
            // with nothing saved.
            if (source.isBlank()) {
                config.toastOnUi(config.getString(R.string.timeout) + config.getString(R.string.cannot_empty))
            } else if (source.toLong() <= 0) {
                config.toastOnUi(
                    config.getString(R.string.timeout) + config
                        .getString(R.string.less_than) +
                            "0" + config.getString(R.string.seconds)
                )
            } else {
                // Seconds back to milliseconds, e.g. 20 becomes 20000.
                SourceConfig.timeout = source.toLong() * 1000
                SourceConfig.checkSearch = config.binding.cbSearch.isChecked
                SourceConfig.checkDiscovery = config.binding.cbDiscovery.isChecked
                SourceConfig.checkInfo = config.binding.cbInfo.isChecked
                SourceConfig.checkCategory = config.binding.cbCategory.isChecked
                SourceConfig.checkContent = config.binding.cbContent.isChecked
                // SourceConfig is updated first, so each CacheManager entry gets the new value.
                CacheManager.put("checkSourceTimeout", SourceConfig.timeout)
                CacheManager.put("checkSearch", SourceConfig.checkSearch)
                CacheManager.put("checkDiscovery", SourceConfig.checkDiscovery)
                CacheManager.put("checkInfo", SourceConfig.checkInfo)
                CacheManager.put("checkCategory", SourceConfig.checkCategory)
                CacheManager.put("checkContent", SourceConfig.checkContent)
                // summary() runs after all fields are set, so the pref reflects the values just
                // saved.
                config.requireContext().putPrefString("checkSource", SourceConfig.summary())
                (config.activity as? BookSourceActivity)?.checkSource()
                config.dismiss()
            }
        }
    }
}
