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
import io.legado.app.model.ReadAloud
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Choice of the read-aloud engine; the engine chosen here is marked in the list.
 */
class SpeakEngineDialog : BaseDialogFragment(R.layout.dialog_speak_engine) {

    val binding by viewBinding(DialogSpeakEngineBinding::bind)
    val adapter by lazy { Adapter(requireContext()) }
    var selectedEngine: String? = ReadAloud.ttsEngine
        private set
    val callback: CallBack get() = (parentFragment as? CallBack) ?: activity as CallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun selectEngine(engine: String?) {
        selectedEngine = engine
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    inner class Adapter(context: Context) : RecyclerAdapter<HttpTTS, Item1lineTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): Item1lineTextBinding =
            Item1lineTextBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: Item1lineTextBinding, item: HttpTTS, payloads: MutableList<Any?>) {
            binding.textView.text = item.name
            binding.textView.isSelected = item.id.toString() == selectedEngine
        }

        override fun registerListener(holder: ItemViewHolder, binding: Item1lineTextBinding) {}
    }

    interface CallBack {
        fun onEngineChanged()
    }
}
