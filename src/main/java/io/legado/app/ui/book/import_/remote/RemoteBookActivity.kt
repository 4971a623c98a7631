package io.legado.app.ui.book.import_.remote

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.UiCallbackInvoker
import app.ui.callbacks2.ActionLambda
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ActivityRemoteBookBinding
import io.legado.app.databinding.ItemFilePickerBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.lib.webdav.WebDavFile
import io.legado.app.ui.association.LaunchConfigDispatcher
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

/** Books on a WebDAV server: folders open on click, a book file is downloaded onto the shelf. */
class RemoteBookActivity : VMBaseActivity<ActivityRemoteBookBinding, RemoteBookViewModel>() {

    override val binding by lazy { ActivityRemoteBookBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<RemoteBookViewModel>()
    private val adapter by lazy { RemoteBookAdapter(this) }
    private var waitFile: WebDavFile? = null
    /** Picks the import folder that a book is saved into, then saves the waiting one. */
    val resultLauncher = registerForActivityResult(HandleFileContract()) { result ->
        result.uri?.let { uri ->
            AppConfig.importBookPath = uri.toString()
            waitFile?.let { addToBookshelf(it) }
        }
        waitFile = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = getString(R.string.remote_book)
        binding.titleBar.toolbar.menu.add(R.string.servers).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                showDialogFragment(ServersDialog())
                true
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvPath.setOnClickListener {
            // removeLast on an empty list throws NoSuchElementException, so at the root
            // directory a back click does nothing.
            if (viewModel.dirList.isNotEmpty()) {
                viewModel.dirList.removeLast()
                refreshDir()
            }
        }
    }

    override fun observeEvents() {
        viewModel.filesLiveData.observe(this) { adapter.setItems(it) }
        viewModel.loadingLiveData.observe(this) { ActionLambda(this, 4).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        upServer()
    }

    /** Opens the chosen server's root folder. */
    fun upServer() {
        viewModel.initServer()
        if (viewModel.rootWebDav == null) toastOnUi(R.string.no_server)
        refreshDir()
    }

    fun refreshDir() {
        binding.tvPath.text = viewModel.dirList.joinToString("/", "/") { it.displayName }
        binding.refreshProgressBar.setAutoLoading(true)
        viewModel.loadRemoteBookList(UiCallbackInvoker(this, 5) as () -> Unit)
    }

    private fun addToBookshelf(file: WebDavFile) {
        if (AppConfig.importBookPath.isNullOrEmpty()) {
            waitFile = file
            resultLauncher.launch(LaunchConfigDispatcher(this, 5))
            return
        }
        viewModel.addToBookshelf(file) { toastOnUi(getString(R.string.added_to_shelf) + ": " + it.name) }
    }

    inner class RemoteBookAdapter(context: Context) : RecyclerAdapter<WebDavFile, ItemFilePickerBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemFilePickerBinding {
            return ItemFilePickerBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemFilePickerBinding,
            item: WebDavFile,
            payloads: MutableList<Any?>
        ) {
            binding.tvName.text = if (item.isDir) item.displayName + "/" else item.displayName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilePickerBinding) {
            binding.root.setOnClickListener {
                val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
                if (item.isDir) {
                    viewModel.dirList.add(item)
                    refreshDir()
                } else {
                    addToBookshelf(item)
                }
            }
        }
    }
}
