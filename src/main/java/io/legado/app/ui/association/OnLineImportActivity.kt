package io.legado.app.ui.association

import android.net.Uri

/**
 * Imports from an http(s) link: the text it serves goes to the same import dialogs as a file.
 */
class OnLineImportActivity : FileAssociationActivity() {

    override fun handleUri(uri: Uri) {
        viewModel.onLineImport(uri)
    }

}
