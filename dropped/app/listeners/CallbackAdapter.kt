// Lines dropped from src/main/java/app/listeners/CallbackAdapter.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 5
import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

// @ 78

    constructor(mediaPeriodId: AnalyticsListener.EventTime, mediaItem: String) : this(
        1,
        mediaItem,
        mediaPeriodId
    )
