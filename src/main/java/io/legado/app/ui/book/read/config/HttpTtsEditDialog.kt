/*
 * Loads the HttpTTS row through execute and shows its name in the text field. When the view is
 * destroyed, it writes the edited name back with a new update time.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.HttpTTS
import io.legado.app.databinding.DialogHttpTtsEditBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Edits the online read-aloud engine whose id the arguments carry under "id"; closing saves its name.
 */
class HttpTtsEditDialog : BaseDialogFragment(R.layout.dialog_http_tts_edit) {

    val binding by viewBinding(DialogHttpTtsEditBinding::bind)
    private var httpTTS: HttpTTS? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // getLong gives 0 for a missing key, so only missing arguments return here.
        val id = arguments?.getLong("id") ?: return
        execute {
            appDb.httpTTSDao.get(id)
        }.onSuccess {
            httpTTS = it
            binding.etName.setText(it?.name)
        }
    }

    override fun onDestroyView() {
        // Nothing is saved if the row was not found or the load has not finished when the view
        // goes.
        httpTTS?.let { tts ->
            tts.name = binding.etName.text.toString()
            tts.lastUpdateTime = System.currentTimeMillis()
            execute { appDb.httpTTSDao.insert(tts) }
        }
        // The binding is read above, before the super call.
        super.onDestroyView()
    }
}
