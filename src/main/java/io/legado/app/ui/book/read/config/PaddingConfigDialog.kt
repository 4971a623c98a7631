/*
 * Shows the page margin layout and attaches no listeners of its own.
 */
package io.legado.app.ui.book.read.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment

/** Margins of the reading page. */
class PaddingConfigDialog : BaseDialogFragment(R.layout.dialog_read_padding) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}
}
