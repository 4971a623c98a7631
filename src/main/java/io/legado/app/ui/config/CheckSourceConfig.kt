package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import com.google.android.material.search.SearchActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogCheckSourceConfigBinding
import io.legado.app.model.SourceConfig
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** 校验书源设置: the timeout in seconds and the parts a check covers; ok saves them. */
class CheckSourceConfig : BaseDialogFragment(R.layout.dialog_check_source_config) {

    val binding by viewBinding(DialogCheckSourceConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.etTimeout.setText((SourceConfig.timeout / 1000).toString())
        binding.cbSearch.isChecked = SourceConfig.checkSearch
        binding.cbDiscovery.isChecked = SourceConfig.checkDiscovery
        binding.cbInfo.isChecked = SourceConfig.checkInfo
        binding.cbCategory.isChecked = SourceConfig.checkCategory
        binding.cbContent.isChecked = SourceConfig.checkContent
        binding.cbSearch.setOnClickListener(SearchActionClickListener(binding, 12))
        binding.cbDiscovery.setOnClickListener(SearchActionClickListener(binding, 12))
        binding.cbInfo.setOnClickListener(MenuClickListener(binding, 11))
        binding.tvCancel.setOnClickListener(ActivityActionClickListener(this, 10))
        binding.tvOk.setOnClickListener(MultiActionClickListener2(this))
    }
}
