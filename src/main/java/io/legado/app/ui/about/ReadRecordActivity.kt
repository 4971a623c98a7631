/*
 * Shows every stored read record with its book name and total read time. Records are read on the
 * IO dispatcher and handed to RecordAdapter on the main thread. The clear button asks first and
 * passes this activity to ReadRecordDeleteCallback. Each row's remove button opens a titled dialog
 * filled by RecordDeleteAction. The public initData() reloads the list, and RecordDeleteAction
 * calls it after a delete.
 */
package io.legado.app.ui.about

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.NegativeButtonListener
import dialog.PositiveButtonListener
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReadRecord
import io.legado.app.databinding.ActivityReadRecordBinding
import io.legado.app.databinding.ItemReadRecordBinding
import io.legado.app.help.http.ReadRecordDeleteCallback
import io.legado.app.ui.widget.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadRecordActivity : BaseActivity<ActivityReadRecordBinding>() {

    override val binding by lazy { ActivityReadRecordBinding.inflate(layoutInflater) }
    /**
     * lazy delays creating the adapter until first use, after the activity is set up.
     */
    private val adapter by lazy { RecordAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBar>(R.id.title_bar).setTitle(getString(R.string.read_record))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvClear.setOnClickListener {
            val a = this
            // On yes, ReadRecordDeleteCallback receives this activity and kind 1.
            AlertDialog.Builder(a)
                .setTitle(R.string.delete)
                .setMessage(R.string.sure_del)
                .setPositiveButton(
                    R.string.yes,
                    PositiveButtonListener(ReadRecordDeleteCallback(a, 1)),
                )
                .setNegativeButton(R.string.no, NegativeButtonListener(null))
                .show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The framework hook only forwards to the public overload, which can also be called again
        // later to reload.
        initData()
    }

    fun initData() {
        lifecycleScope.launch {
            // The database read runs on IO, and withContext resumes on the main thread, where
            // setItems touches the adapter.
            val records = withContext(Dispatchers.IO) { appDb.readRecordDao.all }
            adapter.setItems(records)
        }
    }

    inner class RecordAdapter(val activity: ReadRecordActivity) :
        RecyclerAdapter<ReadRecord, ItemReadRecordBinding>(activity) {

        override fun getViewBinding(parent: ViewGroup): ItemReadRecordBinding =
            ItemReadRecordBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemReadRecordBinding,
            item: ReadRecord,
            payloads: MutableList<Any?>
        ) {
            binding.tvBookName.text = item.bookName
            binding.tvReadTime.text = formatDuring(item.readTime)
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemReadRecordBinding) {
            binding.tvRemove.setOnClickListener {
                val adapter = this
                // The holder's position may no longer match an item. A null result makes the click
                // do nothing.
                val item = adapter.items.getOrNull(holder.layoutPosition)
                if (item != null) {
                    val title = R.string.delete; val dlg = adapter.activity
                    // RecordDeleteAction(kind 0) gets the record itself, and its yes button
                    // deletes by book name and then reloads this list.
                    val action = RecordDeleteAction(0, dlg, item)
                    // showTitledDialog is reached through the ShapeAttributes receiver, with the
                    // delete title and the action filling the rest.
                    with(ShapeAttributes) { dlg.showTitledDialog(title, null, action) }
                }
            }
        }

        /**
         * Turns milliseconds into whole hours and the minutes left over, dropping seconds. For
         * example, 5,430,000 ms gives 1小时30分钟.
         */
        private fun formatDuring(mss: Long): String {
            // Hours are not capped at a day, so 90,000,000 ms gives 25小时0分钟.
            val hours = mss / (1000 * 60 * 60)
            val minutes = mss % (1000 * 60 * 60) / (1000 * 60)
            return "${hours}小时${minutes}分钟"
        }
    }
}
