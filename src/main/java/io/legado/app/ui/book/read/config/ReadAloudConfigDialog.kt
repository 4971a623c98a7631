/*
 * Shows the current read-aloud engine on its row and opens SpeakEngineDialog from it. As that
 * dialog's CallBack, it relabels the row when the engine changes.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.model.ReadAloud
import io.legado.app.utils.showDialogFragment

/** Settings of reading aloud, opened from the read-aloud panel: its engine row opens the engine choice. */
class ReadAloudConfigDialog : BaseDialogFragment(R.layout.dialog_read_aloud_config), SpeakEngineDialog.CallBack {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_speak_engine).setOnClickListener {
            showDialogFragment(SpeakEngineDialog())
        }
        onEngineChanged()
    }

    override fun onEngineChanged() {
        // view is null once the view is gone, so a late call does nothing. A null ttsEngine shows
        // 系统默认.
        view?.findViewById<TextView>(R.id.tv_speak_engine)?.text = "朗读引擎：" + (ReadAloud.ttsEngine ?: "系统默认")
    }
}
