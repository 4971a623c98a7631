/*
 * Reuses the group-manage dialog layout for replace rules, with its add button hidden. loadGroups
 * reads every rule on the IO dispatcher and lists their distinct non-blank group names. upGroup
 * rewrites the group of each matching rule, saves the rules and reloads the list. Each row's edit
 * button reports clicks through ItemClickListener2.
 */
package io.legado.app.ui.replace

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.databinding.DialogGroupManageBinding
import io.legado.app.databinding.ItemGroupManageBinding
import io.legado.app.ui.association.ItemClickListener2
import io.legado.app.utils.gone
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The groups of the replace rules, each with an edit button. */
class GroupManageDialog : BaseDialogFragment(R.layout.dialog_group_manage) {

    private val binding by viewBinding(DialogGroupManageBinding::bind)
    private val adapter by lazy { GroupAdapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvAdd.gone()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadGroups()
    }

    private fun loadGroups() {
        lifecycleScope.launch {
            val groups = withContext(Dispatchers.IO) {
                // A row is the whole group string of a rule, so rules with null or blank groups
                // add no row and repeated names add one.
                appDb.replaceRuleDao.all.mapNotNull { it.group }.filter { it.isNotBlank() }.distinct()
            }
            adapter.setItems(groups)
        }
    }

    /** Every rule of [oldGroup] moves to [newGroup]; a blank name leaves them without a group. */
    fun upGroup(oldGroup: String, newGroup: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Matching is exact on the whole group string.
                val rules = appDb.replaceRuleDao.all.filter { it.group == oldGroup }
                // Renaming to "  B " stores "B", and renaming to "   " stores null.
                rules.forEach { it.group = newGroup.trim().ifEmpty { null } }
                // The edited rules are written back through insert in one call; with no matching
                // rules it receives an empty array.
                appDb.replaceRuleDao.insert(*rules.toTypedArray())
            }
            // Reloads after the write finishes, so the list shows the renamed group.
            loadGroups()
        }
    }

    inner class GroupAdapter(context: Context) :
        RecyclerAdapter<String, ItemGroupManageBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemGroupManageBinding =
            ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGroupManageBinding,
            item: String,
            payloads: MutableList<Any?>
        ) {
            binding.tvGroup.text = item
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvEdit.setOnClickListener(ItemClickListener2(4, holder, this, this@GroupManageDialog))
        }
    }
}
