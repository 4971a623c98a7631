/*
 * Imports a legacy backup folder whose location comes from a file-picker result, and rewrites
 * media data specs whose uri carries extra request headers. The folder may be a content tree uri,
 * whose listed children are matched by name, or a plain file path, whose three backup files are
 * opened directly. Each backup file is read and imported in its own runCatching block, so a
 * failure in one still lets the others run. Each outcome is reported in a short toast showing the
 * imported result or the error message.
 */
package app.backup2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import appcontext.AppContextHolder
import com.google.gson.reflect.TypeToken
import io.legado.app.help.storage.LegacyDataImport
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.FileResolver
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UriUtils
import java.io.File

/**
 * Imports a legacy backup folder picked through [HandleFileContract], and resolves data specs that
 * carry request headers after the uri.
 */
class BackupImporter : ActivityResultCallback<HandleFileContract.FileResult?>, ResolvingDataSource.Resolver {

    override fun onActivityResult(result: HandleFileContract.FileResult?) {
        // A null result throws here. A result without a uri, such as a cancelled pick, returns
        // without importing anything.
        val uri = result!!.uri ?: return
        import(uri)
    }

    private fun import(uri: Uri) {
        val context = AppContextHolder.context
        // Content uris must go through DocumentFile, because they have no usable file path.
        if (UriUtils.isContentScheme(uri)) {
            val docFile = DocumentFile.fromTreeUri(context, uri)
            // If the tree cannot be opened, nothing is imported and no toast is shown. Children
            // with other names are skipped, and files are imported in the order the listing
            // returns them.
            docFile?.listFiles()?.forEach {
                when (it.name) {
                    "myBookShelf.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showShortToast(context, "成功导入书架${LegacyDataImport.importBookshelf(json)}")
                    }.onFailure {
                        ToastHelper.showShortToast(context, "导入书架失败\n" + it.localizedMessage)
                    }
                    "myBookReplaceRule.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showShortToast(context, "成功导入替换规则${LegacyDataImport.importReplaceRules(json)}")
                    }.onFailure {
                        ToastHelper.showShortToast(context, "导入替换规则失败\n" + it.localizedMessage)
                    }
                    "myBookSource.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showShortToast(context, "成功导入书源${LegacyDataImport.importBookSources(json)}")
                    }.onFailure {
                        ToastHelper.showShortToast(context, "导入源失败\n" + it.localizedMessage)
                    }
                }
            }

        } else {
            // A uri without a path does nothing. Otherwise the files are imported in a fixed
            // order: bookshelf, then sources, then replace rules.
            uri.path?.let { path ->
                val root = File(path)
                kotlin.runCatching {
                    // A missing bookshelf or source file makes readText throw, which shows the
                    // failure toast.
                    val json = FileResolver.childFile(root, "myBookShelf.json").readText()
                    ToastHelper.showShortToast(context, "成功导入书架${LegacyDataImport.importBookshelf(json)}")
                }.onFailure {
                    ToastHelper.showShortToast(context, "导入书架失败\n" + it.localizedMessage)
                }
                kotlin.runCatching {
                    val json = FileResolver.childFile(root, "myBookSource.json").readText()
                    ToastHelper.showShortToast(context, "成功导入书源${LegacyDataImport.importBookSources(json)}")
                }.onFailure {
                    ToastHelper.showShortToast(context, "导入源失败\n" + it.localizedMessage)
                }
                kotlin.runCatching {
                    val bookReplaceRule = FileResolver.childFile(root, "myBookReplaceRule.json")
                    // Only the replace-rule file is checked for existence first, so its absence
                    // gives a not-found toast instead of an error.
                    if (bookReplaceRule.exists()) {
                        val json = bookReplaceRule.readText()
                        ToastHelper.showShortToast(context, "成功导入替换规则${LegacyDataImport.importReplaceRules(json)}")
                    } else {
                        ToastHelper.showShortToast(context, "未找到替换规则")
                    }
                }.onFailure {
                    ToastHelper.showShortToast(context, "导入替换规则失败\n" + it.localizedMessage)
                }
            }
        }
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        var spec = dataSpec
        val uriString = spec.uri.toString()
        // the uri may carry request headers as JSON after the separator
        if (uriString.contains("\ud83d\udea7")) {
            val parts = spec.uri.toString().split("\ud83d\udea7")
            // The uri is stripped before the headers are parsed, so the spec keeps the clean uri
            // even when the header part fails to parse. Text after a second separator is dropped.
            spec = spec.withUri(Uri.parse(parts[0]))
            try {
                val headers: Map<String, String> =
                    GsonUtils.gson.fromJson(parts[1], object : TypeToken<Map<String, String>>() {}.type)
                spec = spec.withAdditionalHeaders(headers)
            } catch (e: Exception) {
                // malformed headers are ignored
            }
        }
        return spec
    }
}
