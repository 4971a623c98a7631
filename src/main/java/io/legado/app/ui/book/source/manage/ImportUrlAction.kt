/*
 * Runs as the OK action of the import dialog. It takes the typed url, moves it to the front of the
 * history list shared with the activity, saves that list, and then fetches the url on the IO
 * dispatcher. The response body opens ImportBookSourceDialog. An HTTP error or a thrown exception
 * ends in a toast instead.
 */
package io.legado.app.ui.book.source.manage

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.help.http.okHttpClient
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.utils.CacheStore
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/**
 * Puts the typed url first in the import history, saves it and imports the sources its body
 * holds; a failed fetch shows its message.
 */
class ImportUrlAction(
    private val binding: DialogEditTextBinding,
    private val urls: ArrayList<String>,
    private val cache: CacheStore,
    private val activity: BookSourceActivity
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        val url = binding.editView.text.toString().trim()
        // Blank input leaves the history untouched.
        if (url.isEmpty()) return
        urls.remove(url)
        // Moving the url to the front avoids duplicates. For example, [b, a] with a typed gives
        // [a, b].
        urls.add(0, url)
        // The history is saved before the fetch, so a failing url still stays in it.
        cache.put(activity.importRecordKey, urls.joinToString(","))
        activity.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("${response.code} ${response.message}")
                        // use closes the response once the body has been read.
                        response.body!!.string()
                    }
                }
            }.onSuccess { activity.showDialogFragment(ImportBookSourceDialog(it)) }
                .onFailure { activity.toastOnUi(it.localizedMessage ?: it.toString()) }
        }
    }
}
