package io.legado.app.ui.book.source.manage

import android.content.DialogInterface
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.utils.CacheStore
import io.legado.app.utils.showDialogFragment

/** Puts the typed url first in the import history, saves it and imports the sources it holds. */
class ImportUrlAction(
    private val binding: DialogEditTextBinding,
    private val urls: ArrayList<String>,
    private val cache: CacheStore,
    private val activity: BookSourceActivity
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        val url = binding.editView.text.toString().trim()
        if (url.isEmpty()) return
        urls.remove(url)
        urls.add(0, url)
        cache.put(activity.importRecordKey, urls.joinToString(","))
        activity.showDialogFragment(ImportBookSourceDialog(url))
    }
}
