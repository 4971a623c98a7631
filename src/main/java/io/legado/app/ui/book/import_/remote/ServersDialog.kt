/*
 * Lets the user choose which saved WebDAV server remote books are listed from, and opens the
 * editor to add a new one. The list is fed from the server table's flow, so the adapter is given
 * each emitted list. Tapping a radio button only changes selectedId in memory, and OK writes it to
 * the "remoteServerId" preference. On any dismissal, a RemoteBookActivity host is asked to reload
 * its server through upServer.
 */
package io.legado.app.ui.book.import_.remote

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks2.ItemClickListener
import appcontext.AppContextHolder
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Server
import io.legado.app.databinding.DialogServersBinding
import io.legado.app.databinding.ItemServerBinding
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.association.DialogActionHandler
import io.legado.app.ui.association.MenuClickListener2
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/** The saved WebDAV servers: choose the one remote books list, add, edit or delete one. */
class ServersDialog : BaseDialogFragment(R.layout.dialog_servers) {

    private val binding by viewBinding(DialogServersBinding::bind)
    val viewModel by viewModels<ServersViewModel>()
    private val adapter by lazy { ServersAdapter(requireContext()) }
    /**
     * Starts at the stored choice, or -1 when none was made, so the current server's row shows as
     * checked.
     */
    private var selectedId = AppContextHolder.context.defaultSharedPreferences.getLong("remoteServerId", -1L)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.servers)
        binding.toolBar.menu.add(R.string.server_add).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                showDialogFragment(ServerConfigDialog())
                true
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvFooterLeft.setOnClickListener(MenuClickListener2(this, 2))
        binding.tvCancel.setOnClickListener(ViewActionClickListener(this, 7))
        binding.tvOk.setOnClickListener {
            // SharedPreferences.apply updates the in-memory values at once, so a reload triggered
            // by the dismissal right after already sees the new id.
            AppContextHolder.context.defaultSharedPreferences.edit().putLong("remoteServerId", selectedId).apply()
            dismissAllowingStateLoss()
        }
        lifecycleScope.launch {
            // Each emitted list replaces the adapter's items. Collection stops with the dialog's
            // lifecycle.
            appDb.serverDao.flowAll().collect { adapter.setItems(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? RemoteBookActivity)?.upServer()
    }

    inner class ServersAdapter(context: Context) : RecyclerAdapter<Server, ItemServerBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemServerBinding {
            return ItemServerBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemServerBinding,
            item: Server,
            payloads: MutableList<Any?>
        ) {
            // A server with a blank name is listed by its URL.
            binding.rbServer.text = item.name.ifBlank { item.url }
            // Only the row whose id equals selectedId is checked. With -1 and no row of that id,
            // no row is checked.
            binding.rbServer.isChecked = item.id == selectedId
        }

        @Suppress("NotifyDataSetChanged")
        override fun registerListener(holder: ItemViewHolder, binding: ItemServerBinding) {
            binding.rbServer.setOnClickListener {
                // If getItem finds no server at that position, the choice stays as it was.
                getItem(holder.layoutPosition)?.let { selectedId = it.id }
                // The whole list is rebound because the previously checked row, whose position is
                // not tracked, must be unchecked too.
                notifyDataSetChanged()
            }
            binding.tvEdit.setOnClickListener(ItemClickListener(this, 3, holder, this@ServersDialog))
            binding.tvDelete.setOnClickListener {
                // The delete control only opens a confirmation; choosing cancel leaves the row
                // untouched.
                requireContext().alert(getString(R.string.draw)) {
                    message = getString(R.string.sure_del)
                    negativeButton(R.string.cancel)
                    positiveButton(R.string.ok, DialogActionHandler(this@ServersAdapter, 1, holder, this@ServersDialog))
                }
            }
        }
    }
}
