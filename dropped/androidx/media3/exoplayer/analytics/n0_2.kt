// Lines dropped from src/main/java/androidx/media3/exoplayer/analytics/n0_2.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import guard.SyncGuard

// @ 10
import logevents.DroppedEvent
import logstore.BookSourceHolder

// @ 41
    override fun invoke(listener: Any) {
        // The listener must be an AnalyticsListener, or the cast throws before either branch runs.
        val analyticsListener = listener as AnalyticsListener
        // Kind 0 reports media metadata and every other kind is handled as track selection
        // parameters, so first and second must hold the types that match the kind.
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
        // Builds the track info list for one group from the stored parameters and string, plus the
        // group index, group and per-track support flags given by the caller.
        return DefaultTrackSelector.f(
            first as DefaultTrackSelector.Parameters,
            second as String, groupIndex, trackGroup, formatSupport
        )
    }

    override fun execute(): Any? {
        val book = first as BookSourceHolder
        val chapters = second as HashMap<String, Int>
        // Each map entry yields one dropped-event record with reason INVALID_PAYLOD, passing the
        // entry value widened to Long and the key; an empty map records nothing.
        for (next in chapters.entries) {
            book.eventStore.recordDropped(
                next.value.toLong(),
                next.key,
                DroppedEvent.Reason.INVALID_PAYLOD
            )
        }
        // The work is only the side effects on the event store, so the result is always null.
        return null
    }
