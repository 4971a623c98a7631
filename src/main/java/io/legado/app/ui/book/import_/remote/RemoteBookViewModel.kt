/*
 * Holds the browsing state for a WebDAV book source. initServer builds the root client from a
 * saved server or from the backup account preferences, and resets the opened folders.
 * loadRemoteBookList lists the last folder in dirList, or the root when dirList is empty, into
 * filesLiveData with folders first. addToBookshelf downloads a file, writes it into the import
 * folder through saveBook and imports it. initServer must run before listing, because with no root
 * and no opened folder the listing only calls finally. Each new listing cancels the task of the
 * one before it.
 */
package io.legado.app.ui.book.import_.remote

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import app.media.LazyProvider
import appcontext.AppContextHolder
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.lib.webdav.WebDav
import io.legado.app.lib.webdav.WebDavFile
import io.legado.app.model.localBook.LocalBook
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.utils.getPrefString
import io.legado.app.utils.toastOnUi
import okhttp3.Credentials
import java.io.File

/**
 * Lists the chosen WebDAV server's folders ("remoteServerId": a saved server, or -1 for the
 * backup WebDAV account) and puts a downloaded book on the shelf.
 */
class RemoteBookViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null when the resolved URL is blank; listing then shows nothing and only calls finally.
     */
    var rootWebDav: WebDav? = null
    /** The folders opened below the root; the last one is shown. */
    val dirList = arrayListOf<WebDavFile>()
    var activeTask: Coroutine<*>? = null
    val filesLiveData = MutableLiveData<List<WebDavFile>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun initServer() {
        val prefs = AppContextHolder.context
        // A null server (no saved row for the id) makes each of url, username and password fall
        // back to its backup WebDAV preference, or to an empty string.
        val server = appDb.serverDao.get(prefs.defaultSharedPreferences.getLong("remoteServerId", -1L))
        val url = server?.url ?: prefs.getPrefString("webDavUrl").orEmpty()
        val username = server?.username ?: prefs.getPrefString("webDavAccount").orEmpty()
        val password = server?.password ?: prefs.getPrefString("webDavPassword").orEmpty()
        // A blank URL leaves rootWebDav null. A blank username sends no credentials at all, even
        // if a password is set.
        rootWebDav = url.takeIf { it.isNotBlank() }?.let {
            WebDav(it, username.takeIf { it.isNotBlank() }?.let { Credentials.basic(username, password) })
        }
        // Switching servers drops the previous folder path and listing, so nothing from the old
        // server stays on screen.
        dirList.clear()
        filesLiveData.value = emptyList()
    }

    fun loadRemoteBookList(finally: () -> Unit) {
        activeTask?.cancel()
        // The deepest opened folder wins. Every early return still calls finally, so the caller's
        // completion callback runs on every path.
        val dir = dirList.lastOrNull() ?: rootWebDav ?: return finally()
        activeTask = execute {
            // Folders sort before files because false < true on !isDir, and then by name. For
            // example, [b.txt, Dir, a.epub] becomes [Dir, a.epub, b.txt].
            dir.listFiles().sortedWith(compareBy({ !it.isDir }, { it.displayName }))
        }.onSuccess {
            filesLiveData.value = it
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }.onFinally {
            finally()
            LazyProvider(this@RemoteBookViewModel, 10).invoke()
        }
    }

    fun addToBookshelf(file: WebDavFile, success: (Book) -> Unit) {
        // Set before the download starts and cleared in onFinally on both success and error.
        loadingLiveData.postValue(true)
        execute {
            val uri = saveBook(file.displayName, file.download())
            // importFiles gets exactly one URI, so first() is the book built from it. An empty
            // result throws, and that failure ends up in onError like any other failure in this
            // block.
            LocalBook.importFiles(listOf(uri)).first()
        }.onSuccess {
            success(it)
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }.onFinally {
            loadingLiveData.postValue(false)
        }
    }

    /** Writes the book into the import folder (a folder path or a picked document tree). */
    private fun saveBook(name: String, bytes: ByteArray): Uri {
        // Because of the !! operators, a missing import path, a tree URI that cannot be opened, or
        // a failed create each throws inside addToBookshelf's execute block.
        val path = AppConfig.importBookPath!!
        val uri = Uri.parse(path)
        if (uri.scheme == "content") {
            val dir = DocumentFile.fromTreeUri(context, uri)!!
            // An existing document with the same name is reused and written over rather than
            // duplicated.
            val doc = dir.findFile(name) ?: dir.createFile("application/octet-stream", name)!!
            context.contentResolver.openOutputStream(doc.uri)!!.use { it.write(bytes) }
            return doc.uri
        }
        // A plain path or a file URI is treated as a directory. For example, "/sdcard/Books" gives
        // /sdcard/Books/<name>, and mkdirs creates the folder if it is missing.
        val file = File(uri.path ?: path, name)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }
}
