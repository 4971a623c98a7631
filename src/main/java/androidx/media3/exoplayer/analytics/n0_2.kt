package androidx.media3.exoplayer.analytics

import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import guard.SyncGuard
import kotlin.jvm.internal.Ref
import logevents.DroppedEvent
import logstore.BookSourceHolder
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class n0_2(
    val kind: Int,
    val first: Any,
    val second: Any
) : ListenerSet.Event<Any>, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, Authenticator, SyncGuard.Section {

    /**
     * The proxy name and password are read from the refs on each challenge, so values set after
     * this authenticator was built are used.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        val proxyName = (first as Ref.ObjectRef<String>)
            .element
        val proxyPass = (second as Ref.ObjectRef<String>)
            .element
        // Basic scheme: "Basic " plus base64 of name:password. For example, name "u" and password
        // "p" give "Basic dTpw".
        val credentials = Credentials.basic(proxyName, proxyPass)
        // A copy of the failed request is returned with the Proxy-Authorization header added, so
        // OkHttp retries it.
        return response.request.newBuilder().header("Proxy-Authorization", credentials).build()
    }

    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        when (kind) {
            0 -> {
                DefaultAnalyticsCollector.F(
                    first as AnalyticsListener.EventTime,
                    second as MediaMetadata,
                    analyticsListener
                )
            }
            else -> {
                DefaultAnalyticsCollector.r(
                    first as AnalyticsListener.EventTime,
                    second as TrackSelectionParameters,
                    analyticsListener
                )
            }
        }
    }

    override fun create(
        groupIndex: Int,
        trackGroup: TrackGroup,
        formatSupport: IntArray
    ): List<DefaultTrackSelector.TrackInfo> {
        return DefaultTrackSelector.f(
            first as DefaultTrackSelector.Parameters,
            second as String, groupIndex, trackGroup, formatSupport
        )
    }

    /**
     * Each entry records its value as the dropped count under its key. An empty map records
     * nothing.
     */
    override fun execute(): Any? {
        val book = first as BookSourceHolder
        val chapters = second as HashMap<String, Int>
        for (next in chapters.entries) {
            book.eventStore.recordDropped(
                next.value.toLong(),
                next.key,
                DroppedEvent.Reason.INVALID_PAYLOD
            )
        }
        return null
    }

}
