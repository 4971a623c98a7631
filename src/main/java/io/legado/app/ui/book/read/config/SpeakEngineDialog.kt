/*
 * Lists every HttpTTS row from the database and marks the one whose id, as text, equals
 * selectedEngine. selectedEngine starts from ReadAloud.ttsEngine and changes only through
 * selectEngine, which rebinds all rows so the mark moves. Taps, long presses, footer, cancel and
 * ok are wired to listener objects. callback is the parent fragment when that implements CallBack,
 * and the activity otherwise.
 */
package io.legado.app.ui.book.read.config

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.HttpTTS
import io.legado.app.databinding.DialogSpeakEngineBinding
import io.legado.app.databinding.Item1lineTextBinding
import io.legado.app.data.appDb
import io.legado.app.model.ReadAloud
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.ItemClickListener2
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.book.changesource.ChangeSourceClickListener
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Choice of the read-aloud engine; the engine chosen here is marked in the list (a long press edits
 * it); 确定 sets it for the book, 设为全局 for the app.
 */
class SpeakEngineDialog : BaseDialogFragment(R.layout.dialog_speak_engine) {

    val binding by viewBinding(DialogSpeakEngineBinding::bind)
    val adapter by lazy { Adapter(requireContext()) }
    /**
     * Read once, when the dialog object is built, so a later change in ReadAloud is not seen by
     * this dialog.
     */
    var selectedEngine: String? = ReadAloud.ttsEngine
        private set
    /**
     * Evaluated on each access. It throws when neither the parent fragment nor the activity is a
     * CallBack.
     */
    val callback: CallBack get() = (parentFragment as? CallBack) ?: activity as CallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvFooterLeft.setOnClickListener(ActivityActionClickListener(this, 8))
        binding.tvCancel.setOnClickListener(ActionClickListener(this, 9))
        binding.tvOk.setOnClickListener(MenuClickListener(this, 10))
        // The list stays empty until the query finishes.
        execute { appDb.httpTTSDao.all }.onSuccess { adapter.setItems(it) }
    }

    fun selectEngine(engine: String?) {
        selectedEngine = engine
        // All rows are rebound because the old and new marked rows are not tracked.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    inner class Adapter(context: Context) : RecyclerAdapter<HttpTTS, Item1lineTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): Item1lineTextBinding =
            Item1lineTextBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: Item1lineTextBinding, item: HttpTTS, payloads: MutableList<Any?>) {
            binding.textView.text = item.name
            // Matched by id as text: id 5 is marked when selectedEngine is "5". A null
            // selectedEngine marks no row.
            binding.textView.isSelected = item.id.toString() == selectedEngine
        }

        override fun registerListener(holder: ItemViewHolder, binding: Item1lineTextBinding) {
            binding.root.setOnClickListener(ChangeSourceClickListener(1, holder, this, this@SpeakEngineDialog))
            binding.root.setOnLongClickListener {
                ItemClickListener2(this, holder, this@SpeakEngineDialog, 3).onClick(it)
                // Returning true consumes the long press, so the row's click does not fire as
                // well.
                true
            }
        }
    }

    interface CallBack {
        fun onEngineChanged()
    }
}
