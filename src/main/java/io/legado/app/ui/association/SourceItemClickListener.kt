/*
 * Row click handling for two lists, where selector picks which adapter and fragment types owner
 * and fragment are cast to. Selector 1 passes the clicked group to the group view model's
 * updateGroup with a null newGroup, and any other selector calls delete on the clicked keyboard
 * assist on the IO dispatcher. Both read the row by holder.layoutPosition at click time, and an
 * out-of-range position does nothing.
 */
package io.legado.app.ui.association

import android.view.View

import androidx.lifecycle.lifecycleScope

import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.book.source.manage.GroupManageDialog
import io.legado.app.ui.widget.keyboard.KeyboardAssistsConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SourceItemClickListener : View.OnClickListener {

    val selector: Int
    val owner: Any
    val holder: ItemViewHolder
    val fragment: BaseDialogFragment

    /**
     * The adapter is kept as owner, and each branch casts it back to the concrete adapter type.
     */
    constructor(
        adapter: RecyclerAdapter<*, *>,
        holder: ItemViewHolder,
        fragment: BaseDialogFragment,
        selector: Int
    ) {
        this.selector = selector
        owner = adapter
        this.holder = holder
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        when (selector) {
            // getOrNull keeps a stale position such as -1 from throwing.
            1 -> holder.layoutPosition.let {
                (owner as GroupManageDialog.GroupAdapter).items.getOrNull(it)?.let { group ->
                    with((fragment as GroupManageDialog).viewModel) {
                        execute {
                            updateGroup(
                                oldGroup = group,
                                newGroup = null
                            )
                        }
                    }
                }
            }
            else -> holder.layoutPosition.let {
                (owner as KeyboardAssistsConfig.AssistAdapter).getItem(it)?.let { keyboardAssist ->
                    (fragment as KeyboardAssistsConfig).lifecycleScope.launch(Dispatchers.IO) {
                        // The delete runs on IO in the fragment's lifecycleScope, so it ends if
                        // the fragment's lifecycle is destroyed first.
                        keyboardAssist.delete()
                    }
                }
            }
        }
    }

}
