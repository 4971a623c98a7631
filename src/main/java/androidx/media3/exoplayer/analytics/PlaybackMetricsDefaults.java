/*
 * Static setters on android.media.metrics builders: a fixed player version string on
 * PlaybackMetrics, track state 1 on a TrackChangeEvent, and a dropped video frame count.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsDefaults {
    public static PlaybackMetrics.Builder setPlayerVersionBeta(PlaybackMetrics.Builder builder) {
        // Returns the builder from setPlayerVersion so calls can be chained.
        return builder.setPlayerVersion("1.5.0-beta01");
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        // TrackChangeEvent.TRACK_STATE_ON has the value 1.
        builder.setTrackState(1);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }
}
