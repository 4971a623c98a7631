// Lines dropped from src/main/java/androidx/media3/exoplayer/analytics/b_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 8
import androidx.media3.common.util.ListenerSet
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.map.TableMap
import cn.hutool.core.util.ArrayUtil
import com.google.firebase.sessions.w_2
import com.google.firebase.sessions.x_2

// @ 17
import io.legado.app.ui.book.changesource.ChangeBookSourceViewModel

// @ 23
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

// @ 107
    override fun getType(): Type {
        // Delegates with the stored target, which must be a Type; any other target makes the cast
        // throw ClassCastException before TypeUtils.a runs.
        return TypeUtils.a(target as Type)
    }

    /**
     * The listener arrives as Any, so both it and the target are cast; a listener that is not an
     * AnalyticsListener throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        DefaultAnalyticsCollector.R(target as AnalyticsListener.EventTime, listener as AnalyticsListener)
    }

    /**
     * The result comes from Util.b, given the target cast to EventListener and the call.
     */
    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }
