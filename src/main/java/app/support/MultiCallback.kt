/*
 * Hands an activity result to one of three dialogs, chosen by type. Type 7 reads the origin extra
 * and asks the change-source dialog's view model to refresh that source. Type 8 reads the picked
 * text file and opens a TXT table-of-contents rule import dialog with its text. Any other type
 * stores the picked font folder under the fontFolder preference and loads the font files found
 * there. Every branch casts both result and target to the types it expects, so a mismatched pair
 * fails with ClassCastException.
 */
package app.support

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.utils.FontItem
import io.legado.app.utils.UriNameUtils
import io.legado.app.utils.UriUtils
import io.legado.app.utils.putPrefString
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.toastOnUi

// One instance serves one callback; type selects which one.
class MultiCallback(
    val target: Any,
    val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            7 -> {
                (result as ActivityResult).also {
                    // A result with no data or no origin extra does nothing.
                    it.data?.getStringExtra("origin")
                        ?.let { bookSourceUrl ->
                            val viewModel = (target as ChangeBookSourceDialog).viewModel
                            // The refresh runs inside viewModel.execute rather than being called
                            // directly on this callback.
                            viewModel.execute {
                                viewModel.refreshSource(bookSourceUrl)
                            }
                        }
                }
            }

            8 -> {
                (result as HandleFileContract.FileResult).also {
                    val dialog: Fragment = (target as TxtTocRuleDialog)
                    // The try covers both reading and showing the dialog, so any Throwable from
                    // either ends up as a toast with its message; a null URI does nothing.
                    try {
                        it.uri?.let { uri ->
                            val text = UriUtils.readText(dialog.requireContext(), uri)
                            dialog.showDialogFragment(ImportTxtTocRuleDialog(text, false))
                        }
                    } catch (e: Throwable) {
                        dialog.toastOnUi(
                            "readTextError:${e.localizedMessage}")
                    }
                }
            }

            else -> {
                (result as HandleFileContract.FileResult).also {
                    val dialog = (target as FontSelectDialog)
                    it.uri?.let { uri ->

                        if (UriUtils.isContentScheme(uri)) {
                            val uriString = uri.toString()

                            // The folder is stored before any files are listed, so it stays saved
                            // even if loading later finds nothing.
                            dialog.requireContext().putPrefString("fontFolder", uriString)

                            // The URI is treated as a document tree; if no DocumentFile can be
                            // made, the branch falls back to resolving a file system path from the
                            // same URI.
                            val documentFile = DocumentFile.fromTreeUri(dialog.requireContext(), uri)
                            if (documentFile != null) {
                                // A document with no name gets an empty string, and size and
                                // modification time come straight from the DocumentFile.
                                val fontItem = FontItem(
                                    documentFile.name ?: "",
                                    documentFile.isDirectory,
                                    documentFile.length(),
                                    documentFile.lastModified(),
                                    documentFile.uri
                                )
                                dialog.loadFontFiles(fontItem)
                            } else {
                                val path = UriNameUtils.getFilePath(dialog.requireContext(), uri)
                                // If no path can be resolved, nothing is loaded, though the
                                // preference was already written above.
                                path?.let { dialog.loadFontFilesByPath(it) }
                            }
                        } else {
                            // For non-content URIs the same path is both stored and loaded; a null
                            // path skips both, so the preference keeps its old value.
                            val fileName = uri.path
                            fileName?.let {
                                dialog.requireContext().putPrefString("fontFolder", fileName)
                                dialog.loadFontFilesByPath(fileName)
                            }
                        }
                    }
                }
            }
        }
    }
}
