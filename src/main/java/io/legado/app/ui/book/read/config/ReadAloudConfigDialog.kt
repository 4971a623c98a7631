package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment

/** Settings of reading aloud, opened from the read-aloud panel. */
class ReadAloudConfigDialog : BaseDialogFragment(R.layout.dialog_read_aloud_config) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}
}
