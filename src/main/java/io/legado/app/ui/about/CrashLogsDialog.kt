/*
 * Lists the crash log files newest first and opens one as text in a dialog. CrashViewModel builds
 * the list in a background task and posts it to logLiveData. The fragment observes that LiveData
 * and fills LogAdapter. A click asks the view model to read that file, and the callback shows the
 * text. FontItem is reused to carry each file's name, size, modification time and file Uri.
 */
package io.legado.app.ui.about

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.BaseViewModel
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.Item1lineTextBinding
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.FontItem
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import java.io.File
import kotlinx.coroutines.isActive

/**
 * 崩溃日志: lists the files of the crash log folder; a click shows one.
 */
class CrashLogsDialog : BaseDialogFragment(R.layout.dialog_recycler_view) {

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<CrashViewModel>()
    val adapter by lazy { LogAdapter() }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.crash_log)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops updates once the dialog's view is gone.
        viewModel.logLiveData.observe(viewLifecycleOwner) { arg ->
            val logs = arg as List<FontItem>
            adapter.setItems(logs)
        }
        // The folder is listed again each time the view is created.
        viewModel.initData()
    }

    inner class LogAdapter : RecyclerAdapter<FontItem, Item1lineTextBinding>(requireContext()) {

        override fun getViewBinding(parent: ViewGroup): Item1lineTextBinding {
            return Item1lineTextBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: Item1lineTextBinding,
            item: FontItem,
            payloads: MutableList<Any?>
        ) {
            binding.textView.text = item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: Item1lineTextBinding) {
            // A position with no item ignores the click. Otherwise the log is read for that item.
            binding.root.setOnClickListener {
                getItem(holder.layoutPosition)?.let { item ->
                    this@CrashLogsDialog.run {
                        viewModel.readLog(item) { content ->
                            // The content can arrive after the dialog's scope has ended; the text dialog is shown only
                            // while that scope is active.
                            if (lifecycleScope.isActive) {
                                showDialogFragment(TextDialog(item.name, content))
                            }
                        }
                    }
                }
            }
        }
    }

    class CrashViewModel(application: Application) : BaseViewModel(application) {

        val logLiveData = MutableLiveData<List<FontItem>>()

        fun initData() {
            execute {
                // externalCacheDir is null when external storage is not available, so the internal
                // cache dir is the fallback.
                val dir = File(context.externalCacheDir ?: context.cacheDir, "crash")
                // A missing folder makes listFiles return null, which orEmpty turns into an empty
                // list. Only regular files are kept, and a file modified at time 200 is listed
                // before one modified at time 100.
                dir.listFiles().orEmpty().filter { it.isFile }
                    .sortedByDescending { it.lastModified() }
                    .map { FontItem(it.name, false, it.length(), it.lastModified(), Uri.fromFile(it)) }
            }.onSuccess {
                // postValue delivers the list to the main thread from whatever thread the block
                // ran on.
                logLiveData.postValue(it)
            }
        }

        fun readLog(item: FontItem, success: (String) -> Any?) {
            execute {
                // Reads the whole file as UTF-8 text. A Uri with no path gives File(""), which
                // cannot be read.
                File(item.uri.path.orEmpty()).readText()
            }.onSuccess {
                // The callback runs only on success, so a read failure shows no dialog.
                success(it)
            }
        }
    }
}
