/*
 * One object serves two callbacks. As a file loader callback it hands the loaded file and its
 * source to a FileSync.Slave. As a ListenerSet event it forwards an event time and a payload to a
 * DefaultAnalyticsCollector helper; `kind` only matters there.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData
import fileloader.FileLoader
import filesync.FileSource
import filesync.FileSync
import java.io.File

class d0_2(
    val kind: Int,
    val first: Any,
    val second: Any
) : ListenerSet.Event<Any>, FileLoader.Callback {

    override fun onFileReady(file: File) {
        val slave = first as FileSync.Slave
        // Source and file are stored before onReady runs, so the callback sees both. If onReady is
        // null, the fields are set and nothing else happens.
        slave.source = second as FileSource
        slave.file = file
        slave.onReady?.run()
    }

    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        // Kind 0 expects `second` to be MediaLoadData. Every other kind expects a CueGroup.
        when (kind) {
            0 -> {
                DefaultAnalyticsCollector.V(
                    first as AnalyticsListener.EventTime,
                    second as MediaLoadData,
                    analyticsListener
                )
            }
            else -> {
                DefaultAnalyticsCollector.B(
                    first as AnalyticsListener.EventTime,
                    second as CueGroup,
                    analyticsListener
                )
            }
        }
    }

}
