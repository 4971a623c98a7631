/*
 * Edits one WebDAV server entry. On creation it loads the row named by the "id" argument into
 * server and copies its fields into the text boxes. On OK it writes the boxes back onto that same
 * object, stores it with insert and closes.
 */
package io.legado.app.ui.book.import_.remote

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.Server
import io.legado.app.databinding.DialogServerConfigBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** Edits the server whose id the arguments hold under "id", or a new one. */
class ServerConfigDialog : BaseDialogFragment(R.layout.dialog_server_config, true) {

    private val binding by viewBinding(DialogServerConfigBinding::bind)
    /**
     * Stays a fresh Server when there are no arguments or no stored row matches; saving then
     * inserts it under its default id.
     */
    private var server = Server()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getLong returns 0 for a missing key, so a bundle without "id" still looks up id
        // 0. Only a null arguments bundle skips the lookup.
        arguments?.getLong("id")?.let { appDb.serverDao.get(it) }?.let { server = it }
        binding.editName.setText(server.name)
        binding.editUrl.setText(server.url)
        binding.editUsername.setText(server.username)
        binding.editPassword.setText(server.password)
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.setOnClickListener {
            server.name = binding.editName.text.toString()
            // Only the URL is trimmed; name, username and password are stored exactly as typed.
            server.url = binding.editUrl.text.toString().trim()
            server.username = binding.editUsername.text.toString()
            server.password = binding.editPassword.text.toString()
            appDb.serverDao.insert(server)
            dismissAllowingStateLoss()
        }
    }
}
