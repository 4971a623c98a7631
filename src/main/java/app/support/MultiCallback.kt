package app.support

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.util.ReflectUtil
import com.google.android.material.textfield.n
import com.google.android.material.textfield.o
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.font.FontSelectDialog
import io.legado.app.utils.DialogUtils
import io.legado.app.utils.FontItem
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UriNameUtils
import io.legado.app.utils.UriUtils
import java.lang.reflect.Method

// One instance serves one callback; type selects which one.
class MultiCallback(
    val target: Any,
    val type: Int
) : ta.a_2.a_3<Any?>, ListenerSet.Event<Any>, Editor<Any?>, Filter<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, i8.b_2<Any?, Any?>,
    ActivityResultCallback<Any?> {

    override fun edit(value: Any?): Any? {
        val map = (target as Map<*, *>)
        return CopyOptions.b(value as String, map)
    }

    override fun accept(method: Any?): Boolean {
        val methods = (target as HashSet<*>)
        return ReflectUtil.a(methods, method as Method)
    }

    /**
     * With touch exploration on, view d is excluded from accessibility; with it off, d is made
     * important again. Nothing happens when h is null or o.a returns true.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as n).h?.let { autoCompleteTextView ->
            if (!o.a(autoCompleteTextView)) {
                ViewCompat.setImportantForAccessibility(
                    (target as n).d,
                    if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
            }
        }
    }

    /**
     * Type 1 expects target to be a SimpleBasePlayer.State; any other type expects an
     * AnalyticsListener.EventTime.
     */
    override fun invoke(listener: Any) {
        when (type) {
            1 -> {
                SimpleBasePlayer.V(target as SimpleBasePlayer.State, listener as Player.Listener)
            }

            else -> {
                DefaultAnalyticsCollector.H(
                    target as AnalyticsListener.EventTime,
                    listener as AnalyticsListener
                )
            }
        }
    }

    override fun b(task: ta.b_2<Any?>) {
        val crashlytics = target as RolloutsStateListener

        (task.get() as eb.a_2).a(crashlytics)
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    /**
     * The task argument is ignored. The runnable runs on the calling thread before returning, and
     * any exception it throws propagates instead of reaching the returned value.
     */
    override fun f(task: i8.h_2<Any?>): Any? {
        (target as Runnable).run()
        return i8.k.e(null)
    }

    /**
     * Type 7 targets ChangeBookSourceDialog with an ActivityResult, type 8 targets
     * TxtTocRuleDialog, and every other type targets FontSelectDialog. Types 8 and others expect a
     * FileResult.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            7 -> {
                (result as ActivityResult).also {
                    // Only a result carrying an "origin" extra triggers a refresh; a result with
                    // no data does nothing.
                    it.data?.getStringExtra("origin")
                        ?.let { bookSourceUrl ->
                            val viewModel = (target as ChangeBookSourceDialog).viewModel
                            viewModel.execute {
                                viewModel.refreshSource(bookSourceUrl)
                            }
                        }
                }
            }

            8 -> {
                (result as HandleFileContract.FileResult).also {
                    val dialog: Fragment = (target as TxtTocRuleDialog)
                    // Any failure, whether reading the text or showing the import dialog, becomes
                    // a toast with its message.
                    try {
                        it.uri?.let { uri ->
                            val text = UriUtils.readText(dialog.requireContext(), uri)
                            DialogUtils.showDialog(dialog, ImportTxtTocRuleDialog(text, false))
                        }
                    } catch (e: Throwable) {
                        ToastHelper.toastOnUi(
                            dialog, "readTextError:${e.localizedMessage}")
                    }
                }
            }

            else -> {
                (result as HandleFileContract.FileResult).also {
                    val dialog = (target as FontSelectDialog)
                    it.uri?.let { uri ->

                        if (UriUtils.isContentScheme(uri)) {
                            val uriString = uri.toString()

                            // The folder is saved before listing, so the choice persists even if
                            // nothing is loaded afterwards.
                            DialogUtils.putPrefString(dialog, "fontFolder", uriString)

                            // When fromTreeUri returns null, the uri is resolved to a filesystem
                            // path instead; if that is also null, nothing is loaded.
                            val documentFile = DocumentFile.fromTreeUri(dialog.requireContext(), uri)
                            if (documentFile != null) {
                                // A document without a name gets an empty string as its name.
                                val fontItem = FontItem(
                                    documentFile.name ?: "",
                                    documentFile.isDirectory,
                                    documentFile.length(),
                                    documentFile.lastModified(),
                                    documentFile.uri
                                )
                                dialog.loadFontFiles(fontItem)
                            } else {
                                val path = UriNameUtils.getPath(dialog.requireContext(), uri)
                                path?.let { dialog.loadFontFilesByPath(it) }
                            }
                        } else {
                            // Non-content URIs use the raw path as both the saved preference and
                            // the folder to list; a null path does nothing.
                            val fileName = uri.path
                            fileName?.let {
                                DialogUtils.putPrefString(dialog, "fontFolder", fileName)
                                dialog.loadFontFilesByPath(fileName)
                            }
                        }
                    }
                }
            }
        }
    }
}
