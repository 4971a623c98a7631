package app.listeners

import android.content.Context
import android.widget.EditText
import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.preference.EditTextPreference
import io.legado.app.utils.applyTint
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailablePredicate
import theme.ThemeStore

/**
 * 多个回调接口的共用实现，invoke 按 kind 分派
 */
class CallbackAdapter(
    val kind: Int,
    val src: Any?,
    val argument: Any?
) : x9.d, ListenerSet.Event<AnalyticsListener>, EditTextPreference.OnBindEditTextListener,
    FailableBooleanSupplier<Throwable> {
    override fun getAsBoolean(): Boolean {
        return Failable.test(
            src as FailablePredicate<Any?, Throwable>,
            argument
        )
    }

    override fun h(container: x9.r): Any {
        val context = container.a(
            Context::class
                .java
        )
        return ab.a_2(
            src as String,
            (argument as g_2.a_2)
                .d(context)
        )
    }

    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            1 ->
                DefaultAnalyticsCollector.q(
                    argument as AnalyticsListener.EventTime,
                    src as String,
                    listener
                )

            2 ->
                DefaultAnalyticsCollector.i(
                    src as AnalyticsListener.EventTime,
                    argument as PlaybackException,
                    listener
                )

            else ->
                DefaultAnalyticsCollector.f(
                    src as AnalyticsListener.EventTime,
                    argument as VideoSize,
                    listener
                )
        }
    }

    override fun onBindEditText(editText: EditText) {
        applyTint(
            ThemeStore.accentColor(src as Context),
            editText
        )
        (argument as io.legado.app.lib.prefs.EditTextPreference).onBindEditTextListener
            ?.onBindEditText(editText)
    }

    constructor(mediaPeriodId: AnalyticsListener.EventTime, mediaItem: String) : this(
        1,
        mediaItem,
        mediaPeriodId
    )
}
