package androidx.media3.exoplayer.analytics

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.util.ListenerSet
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.map.TableMap
import cn.hutool.core.util.ArrayUtil
import com.google.firebase.sessions.w_2
import com.google.firebase.sessions.x_2
import io.legado.app.base.BaseFragment
import io.legado.app.ui.book.changesource.ChangeBookSourceViewModel
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.utils.UriUtils
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed
import taskcalls.TaskSupplier
import tasks.TaskContinuation
import tasks.TaskHandle
import transport.EventTransformer

/**
 * Shared callback. `kind` selects the branch in onMenuItemClick and onActivityResult, and `target`
 * is cast to whatever each caller supplied.
 */
class b_2(
    val target: Any,
    val kind: Int
) : ListenerSet.Event<Any>, Matcher<Any>, Editor<Any>, EventTransformer, TaskContinuation, EventListener.Factory, Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any>, PopupMenu.OnMenuItemClickListener, Typed<Any> {

    override fun match(value: Any): Boolean {
        return TableMap.g(target, value)
    }

    override fun edit(value: Any): Any {
        return ArrayUtil.b(target as Filter<Any>, value)
    }

    override fun then(task: TaskHandle): Any {
        return (target as TaskSupplier).call() as TaskHandle
    }

    /**
     * The event is encoded to a string and returned as that string's UTF-8 bytes.
     */
    override fun apply(value: Any): Any {
        val event = value as w_2
        val encoded = x_2.b.a(event)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Both branches report the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            6 -> {
                (target as BaseFragment).onMenuItemSelected(item!!)
                return true
            }
            else -> {
                ReadMenu.handleMenuItem(target as ReadMenu, item)
                return true
            }
        }
    }

    /**
     * Kind 7 refreshes the source list whatever the result code; any other kind handles a picked
     * file.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            7 -> {
                val activityResult = result as ActivityResult
                ChangeBookSourceViewModel.refresh((target as ChangeChapterSourceDialog).viewModel)
            }
            else -> {
                val fileResult = result as HandleFileContract.FileResult
                val uri = fileResult.uri
                if (uri != null) {
                    val activity = target as RssSourceEditActivity
                    // Content uris are inserted as the full uri string; other schemes insert only
                    // the path part.
                    if (UriUtils.isContentScheme(uri)) {
                        activity.insertPath(uri.toString())
                    } else {
                        activity.insertPath(uri.path.toString())
                    }
                }
            }
        }
    }

    override fun getType(): Type {
        return TypeUtils.a(target as Type)
    }

    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.R(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
    }

    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }
}
